package com.zaltano.cosmevideo.hd;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int mediacontroller_bg=0x7f050002;
        public static final int mediacontroller_bg_pressed=0x7f050001;
        public static final int selector_unioncat=0x7f050003;
        public static final int transparent=0x7f050000;
    }
    public static final class drawable {
        public static final int cat_selected=0x7f020000;
        public static final int catlist_bg=0x7f020001;
        public static final int close_video=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int ic_video=0x7f020004;
        public static final int left_btn=0x7f020005;
        public static final int loading_bg=0x7f020006;
        public static final int loading_text=0x7f020007;
        public static final int loading_topic=0x7f020008;
        public static final int logo_text=0x7f020009;
        public static final int mediacontroller_button=0x7f02000a;
        public static final int mediacontroller_pause=0x7f02000b;
        public static final int mediacontroller_play=0x7f02000c;
        public static final int right_btn=0x7f02000d;
        public static final int scrubber_control_disabled_holo=0x7f02000e;
        public static final int scrubber_control_focused_holo=0x7f02000f;
        public static final int scrubber_control_normal_holo=0x7f020010;
        public static final int scrubber_control_pressed_holo=0x7f020011;
        public static final int scrubber_control_selector_holo=0x7f020012;
        public static final int scrubber_primary_holo=0x7f020013;
        public static final int scrubber_progress_horizontal_holo_dark=0x7f020014;
        public static final int scrubber_secondary_holo=0x7f020015;
        public static final int scrubber_track_holo_dark=0x7f020016;
        public static final int selector_unioncat=0x7f020017;
        public static final int video_back=0x7f020018;
        public static final int video_brightness_bg=0x7f020019;
        public static final int video_download=0x7f02001a;
        public static final int video_download_rate=0x7f02001b;
        public static final int video_file=0x7f02001c;
        public static final int video_more=0x7f02001d;
        public static final int video_num_bg=0x7f02001e;
        public static final int video_num_front=0x7f02001f;
        public static final int video_online=0x7f020020;
        public static final int video_volumn_bg=0x7f020021;
    }
    public static final class id {
        public static final int cat_listview=0x7f08000a;
        public static final int close_video=0x7f080004;
        public static final int gridview=0x7f08000c;
        public static final int image=0x7f08000f;
        public static final int image_rlayout=0x7f08000e;
        public static final int item_detail_container=0x7f080000;
        public static final int item_list=0x7f080001;
        public static final int mediacontroller_file_name=0x7f080015;
        public static final int mediacontroller_play_pause=0x7f080011;
        public static final int mediacontroller_seekbar=0x7f080014;
        public static final int mediacontroller_time_current=0x7f080012;
        public static final int mediacontroller_time_total=0x7f080013;
        public static final int operation_bg=0x7f080007;
        public static final int operation_full=0x7f080008;
        public static final int operation_percent=0x7f080009;
        public static final int operation_volume_brightness=0x7f080006;
        public static final int page_text=0x7f08000b;
        public static final int pager=0x7f080002;
        public static final int subject=0x7f080010;
        public static final int surface_view=0x7f080003;
        public static final int union_name=0x7f08000d;
        public static final int video_loading=0x7f080005;
    }
    public static final class layout {
        public static final int activity_item_detail=0x7f030000;
        public static final int activity_item_list=0x7f030001;
        public static final int activity_item_twopane=0x7f030002;
        public static final int activity_start=0x7f030003;
        public static final int activity_videoplay=0x7f030004;
        public static final int fragment_catlist=0x7f030005;
        public static final int fragment_item_detail=0x7f030006;
        public static final int grid_item_unioncat=0x7f030007;
        public static final int grid_item_unionlist=0x7f030008;
        public static final int mediacontroller=0x7f030009;
    }
    public static final class raw {
        public static final int libarm=0x7f040000;
    }
    public static final class string {
        public static final int VideoView_error_button=0x7f06000b;
        public static final int VideoView_error_text_invalid_progressive_playback=0x7f060009;
        public static final int VideoView_error_text_unknown=0x7f06000a;
        public static final int VideoView_error_title=0x7f060008;
        public static final int app_name=0x7f06000d;
        public static final int mediacontroller_play_pause=0x7f06000c;
        public static final int permission_group_tools_description=0x7f060003;
        public static final int permission_group_tools_label=0x7f060002;
        public static final int permission_receive_messages_description=0x7f060005;
        public static final int permission_receive_messages_label=0x7f060004;
        public static final int permission_write_providers_description=0x7f060007;
        public static final int permission_write_providers_label=0x7f060006;
        public static final int title_item_detail=0x7f06000e;
        public static final int vitamio_init_decoders=0x7f060001;
        public static final int vitamio_library_app_name=0x7f060000;
    }
    public static final class style {
        public static final int AppTheme=0x7f070002;
        public static final int MediaController_SeekBar=0x7f070000;
        public static final int MediaController_Text=0x7f070001;
    }
}
