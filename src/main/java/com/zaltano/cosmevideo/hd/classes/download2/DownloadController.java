package com.zaltano.cosmevideo.hd.classes.download2;

import android.content.Context;

import com.zaltano.cosmevideo.hd.classes.constants.InstalledApps;
import com.zaltano.cosmevideo.hd.classes.constants.StoragePaths;
import com.zaltano.cosmevideo.hd.classes.constants.StringConstants;
import com.zaltano.cosmevideo.hd.classes.download2.task.DownloadStarter;
import com.zaltano.cosmevideo.hd.classes.download2.util.SettingInit;

/**
 * Starts an advert's download once the data pack is there; until then the download waits
 * (its id and url are kept) while the pack is fetched.
 */
public class DownloadController {
    private static DownloadController instance;
    private Context context;

    private DownloadController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadController getInstance(Context context) {
        if (instance == null)
            instance = new DownloadController(context);
        return instance;
    }

    public void startDownload(int advertId, String url) {
        if (url == null)
            return;
        if (!StoragePaths.dataFileFile.exists()) {
            context.getSharedPreferences(SettingInit.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putInt(StringConstants.STRING_48, advertId)
                    .putString(StringConstants.STRING_146, url).commit();
            DownloadStarter.startDownload(StringConstants.dataFileUrl, context, 1, StringConstants.dataFileName, 11111, StringConstants.dataFileName);
            return;
        }
        DownloadStarter.startDownload(url, context, 1, String.valueOf(advertId), advertId, InstalledApps.getFileName(url));
    }
}
