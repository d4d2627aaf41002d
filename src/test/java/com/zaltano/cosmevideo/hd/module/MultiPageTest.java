/*
 * Checks that MultiPage.loadPageData reads a JSON page object into typed records plus its count,
 * page count, current page and page size.
 */
package com.zaltano.cosmevideo.hd.module;

import static org.junit.Assert.assertEquals;

import com.zaltano.cosmevideo.hd.module.bean.TopicUnionItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiPageTest {

	@Test
	public void readsAPageAndItsRecords() throws Exception {
		// A field that a record lacks reads as 0, as union_id does in the second record.
		MultiPage<TopicUnionItem> page = new MultiPage<TopicUnionItem>().loadPageData(TopicUnionItem.class, new JSONObject(
				"{list:[{title:'a',union_id:7},{title:'b'}],count:8,page_count:2,current_page:2,page_size:6}"));
		assertEquals(2, page.getList().size());
		assertEquals("a", page.getList().get(0).getString("title"));
		assertEquals(7, page.getList().get(0).getInt("union_id"));
		assertEquals(0, page.getList().get(1).getInt("union_id"));
		assertEquals(8, page.getCount());
		assertEquals(2, page.getPageCount());
		assertEquals(2, page.getCurrentPageId());
		assertEquals(6, page.getPageSize());
	}

	@Test
	public void missingFieldsGiveAnEmptyPage() throws Exception {
		MultiPage<TopicUnionItem> page = new MultiPage<TopicUnionItem>();
		// The second load replaces the first: without a list the page is empty and without
		// page_count the count is 0, while current_page reads 1.
		page.loadPageData(TopicUnionItem.class, new JSONObject("{list:[{title:'a'}],page_count:3}"));
		page.loadPageData(TopicUnionItem.class, new JSONObject("{current_page:1}"));
		assertEquals(0, page.getList().size());
		assertEquals(0, page.getPageCount());
		assertEquals(1, page.getCurrentPageId());
	}
}
