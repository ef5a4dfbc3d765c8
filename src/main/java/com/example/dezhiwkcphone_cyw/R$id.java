/*
 * Declares 134 int ID constants whose values run from 0x7f0a0000 to 0x7f0a0085. Each is a static
 * final int with a constant initializer, so javac copies the number into every class that reads
 * it. Changing a value here without recompiling those readers leaves them holding the old number.
 * Fields are listed alphabetically while values follow their own order, so neighbouring names need
 * not have neighbouring values, and several names differ only slightly yet map to unrelated IDs.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$id {
    public static final int AlipayTitle=0x7f0a0045;
    /**
     * ProgressBar, ProgressBarMsg (0x7f0a002b), myProgressBar (0x7f0a0009) and progress
     * (0x7f0a0014) are four separate values, so using one in place of another selects a different
     * ID.
     */
    public static final int ProgressBar=0x7f0a0024;
    public static final int ProgressBarMsg=0x7f0a002b;
    /**
     * action_settings holds the highest value in this class, 0x7f0a0085; R$string.action_settings
     * is 0x7f07007b, so the two same-named constants are not interchangeable.
     */
    public static final int action_settings=0x7f0a0085;
    public static final int all_collection=0x7f0a0028;
    public static final int all_view=0x7f0a0067;
    public static final int back=0x7f0a003a;
    public static final int back_layout=0x7f0a001b;
    public static final int btn_cancel=0x7f0a003f;
    public static final int btn_pick_photo=0x7f0a003e;
    public static final int btn_refresh=0x7f0a0046;
    public static final int btn_take_photo=0x7f0a003d;
    public static final int cancle=0x7f0a007a;
    /**
     * cancle (0x7f0a007a), cancleBtn (0x7f0a0053) and btn_cancel (0x7f0a003f) are three unrelated
     * values, and references must use each spelling exactly as declared.
     */
    public static final int cancleBtn=0x7f0a0053;
    public static final int chapter_num=0x7f0a0066;
    public static final int chapter_titile=0x7f0a0065;
    /**
     * checkBox (0x7f0a006c) and checkBox1 (0x7f0a0063) are distinct IDs.
     */
    public static final int checkBox=0x7f0a006c;
    public static final int checkBox1=0x7f0a0063;
    public static final int chuzhong=0x7f0a0076;
    public static final int classimageView1=0x7f0a000c;
    /**
     * classmain_web, main_web and msgweb are three separate IDs: 0x7f0a000a, 0x7f0a0025 and
     * 0x7f0a002c.
     */
    public static final int classmain_web=0x7f0a000a;
    /**
     * classnonet and classnonet_btn (0x7f0a000b, 0x7f0a000d) are separate from nonet and nonet_btn
     * (0x7f0a0026, 0x7f0a0027).
     */
    public static final int classnonet=0x7f0a000b;
    public static final int classnonet_btn=0x7f0a000d;
    public static final int clear_history_btn=0x7f0a0036;
    public static final int clipImageLayout=0x7f0a0051;
    public static final int clip_main=0x7f0a003b;
    public static final int collectin_content=0x7f0a002a;
    public static final int collection_list=0x7f0a0068;
    public static final int commit=0x7f0a007b;
    public static final int complete=0x7f0a000e;
    public static final int complete_list=0x7f0a0069;
    public static final int content=0x7f0a005f;
    public static final int contentTextView=0x7f0a0035;
    public static final int controller_holder=0x7f0a0050;
    public static final int course_img=0x7f0a006d;
    public static final int course_intro=0x7f0a006e;
    /**
     * decode, decode_failed, decode_succeeded, launch_product_query, quit, restart_preview and
     * return_scan_result take the lowest values, 0x7f0a0000 through 0x7f0a0006, one each in that
     * order.
     */
    public static final int decode=0x7f0a0000;
    public static final int decode_failed=0x7f0a0001;
    public static final int decode_succeeded=0x7f0a0002;
    /**
     * Except dialog_view (0x7f0a0070), the dialog_* IDs together with left_button and right_button
     * fill the consecutive block 0x7f0a0055 to 0x7f0a005c; title_dialog (0x7f0a005d) and title
     * (0x7f0a005e) follow it as separate constants.
     */
    public static final int dialog_button_group=0x7f0a0059;
    public static final int dialog_content_view=0x7f0a0058;
    public static final int dialog_divider=0x7f0a0056;
    public static final int dialog_message=0x7f0a0057;
    public static final int dialog_split_v=0x7f0a005b;
    public static final int dialog_title=0x7f0a0055;
    public static final int dialog_view=0x7f0a0070;
    public static final int download=0x7f0a0022;
    public static final int download_content=0x7f0a0010;
    public static final int downloading_list=0x7f0a006a;
    public static final int editicon=0x7f0a0079;
    public static final int gaozhong=0x7f0a0077;
    public static final int gift_button=0x7f0a0078;
    public static final int gift_dialog_close=0x7f0a0075;
    public static final int imageView1=0x7f0a0016;
    public static final int iv_image=0x7f0a0081;
    public static final int iv_msg_new=0x7f0a001f;
    public static final int launch_product_query=0x7f0a0003;
    public static final int layout=0x7f0a0052;
    public static final int left_button=0x7f0a005a;
    public static final int linearLayout1=0x7f0a0011;
    public static final int linearLayout2=0x7f0a0019;
    public static final int loading_text=0x7f0a0072;
    /**
     * lock_btn (0x7f0a007c) and unlock_btn (0x7f0a004b) are far apart in value; nothing in the
     * numbers pairs them.
     */
    public static final int lock_btn=0x7f0a007c;
    public static final int lv_circularring=0x7f0a0071;
    public static final int mainView=0x7f0a0043;
    public static final int main_layout1=0x7f0a001e;
    /**
     * main_layout3 (0x7f0a002f) and mainlayout3 (0x7f0a0021) differ only by an underscore but are
     * separate IDs.
     */
    public static final int main_layout3=0x7f0a002f;
    public static final int main_title_a_layout=0x7f0a001d;
    public static final int main_title_b_layout=0x7f0a001a;
    public static final int main_web=0x7f0a0025;
    public static final int mainlayout3=0x7f0a0021;
    public static final int mem_bottom=0x7f0a0007;
    public static final int message=0x7f0a0060;
    public static final int movie_name=0x7f0a007f;
    public static final int movie_time=0x7f0a0080;
    public static final int msgweb=0x7f0a002c;
    public static final int myProgressBar=0x7f0a0009;
    public static final int negativeButton=0x7f0a0062;
    public static final int nonet=0x7f0a0026;
    public static final int nonet_btn=0x7f0a0027;
    public static final int notcomplete=0x7f0a000f;
    public static final int okBtn=0x7f0a0054;
    /**
     * The four operation_* IDs form the block 0x7f0a004c to 0x7f0a004f, which starts with
     * operation_volume_brightness rather than operation_bg.
     */
    public static final int operation_bg=0x7f0a004d;
    public static final int operation_full=0x7f0a004e;
    public static final int operation_percent=0x7f0a004f;
    public static final int operation_volume_brightness=0x7f0a004c;
    public static final int paks_img=0x7f0a0064;
    public static final int pb_progress=0x7f0a0083;
    public static final int playback=0x7f0a007e;
    /**
     * pop_layout, btn_take_photo, btn_pick_photo and btn_cancel take 0x7f0a003c to 0x7f0a003f in
     * that order.
     */
    public static final int pop_layout=0x7f0a003c;
    public static final int positiveButton=0x7f0a0061;
    public static final int preview_view=0x7f0a002d;
    public static final int progress=0x7f0a0014;
    public static final int progress_number=0x7f0a0041;
    public static final int progress_percent=0x7f0a0042;
    public static final int quit=0x7f0a0004;
    public static final int radioGroup=0x7f0a0008;
    public static final int relativelayout1=0x7f0a0017;
    public static final int restart_preview=0x7f0a0005;
    public static final int result_item_img=0x7f0a0073;
    public static final int result_item_intro=0x7f0a0074;
    public static final int return_scan_result=0x7f0a0006;
    public static final int right_button=0x7f0a005c;
    public static final int root=0x7f0a0047;
    public static final int s_collection_list=0x7f0a006b;
    public static final int scancode=0x7f0a0023;
    /**
     * The run from searc_edit (0x7f0a0030) to search_history_lv (0x7f0a0037) includes
     * contentTextView and clear_history_btn, while search_layout (0x7f0a0020) lies outside it.
     */
    public static final int searc_edit=0x7f0a0030;
    public static final int search_history_ll=0x7f0a0034;
    public static final int search_history_lv=0x7f0a0037;
    public static final int search_layout=0x7f0a0020;
    public static final int search_num=0x7f0a0033;
    public static final int search_resultss=0x7f0a0032;
    public static final int seartext=0x7f0a0031;
    public static final int single_collection=0x7f0a0029;
    public static final int single_view=0x7f0a006f;
    public static final int sougoulogo=0x7f0a0038;
    public static final int text=0x7f0a0082;
    public static final int threeloginlayout=0x7f0a0018;
    public static final int threesixzerologo=0x7f0a0039;
    public static final int title=0x7f0a005e;
    public static final int title_dialog=0x7f0a005d;
    public static final int title_fl=0x7f0a007d;
    public static final int title_tv=0x7f0a001c;
    public static final int tv_progress=0x7f0a0084;
    public static final int tv_show=0x7f0a0040;
    public static final int unlock_btn=0x7f0a004b;
    public static final int video_view=0x7f0a0049;
    public static final int video_view_lock_layout=0x7f0a004a;
    public static final int viewGroup=0x7f0a0013;
    public static final int viewPager=0x7f0a0012;
    public static final int view_holder=0x7f0a0048;
    public static final int viewfinder_view=0x7f0a002e;
    /**
     * Java names are case-sensitive, so webView (0x7f0a0044) and webview (0x7f0a0015) are two
     * constants; picking the wrong spelling compiles without error but yields the other ID.
     */
    public static final int webView=0x7f0a0044;
    public static final int webview=0x7f0a0015;
}
