/*
 * Declares 72 int layout ID constants. Reading down the list, each value is one more than the one
 * before, from account_list_item at 0x7f030000 to watchrecord_item_view at 0x7f030047. The values
 * therefore follow the alphabetical order of the names. As static final ints with constant
 * initializers, they are inlined by javac into any class that reads them.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$layout {
    public static final int account_list_item=0x7f030000;
    /**
     * act_openmember (0x7f030001) and activity_openmember (0x7f030015) are two separate layout
     * IDs, not aliases.
     */
    public static final int act_openmember=0x7f030001;
    public static final int activity_aboutus=0x7f030002;
    public static final int activity_advices=0x7f030003;
    public static final int activity_changename=0x7f030004;
    public static final int activity_changepassword=0x7f030005;
    public static final int activity_chooseaccount=0x7f030006;
    public static final int activity_chooseclass=0x7f030007;
    public static final int activity_classinfo=0x7f030008;
    public static final int activity_coupons=0x7f030009;
    public static final int activity_download=0x7f03000a;
    public static final int activity_expirecoupons=0x7f03000b;
    public static final int activity_findpassword=0x7f03000c;
    public static final int activity_guide=0x7f03000d;
    public static final int activity_instructions=0x7f03000e;
    public static final int activity_invite=0x7f03000f;
    public static final int activity_login=0x7f030010;
    public static final int activity_loginorregister=0x7f030011;
    /**
     * activity_main is 0x7f030012, separate from R$menu.main (0x7f0b0000) despite the shared word.
     */
    public static final int activity_main=0x7f030012;
    public static final int activity_mycollection=0x7f030013;
    public static final int activity_mymessage=0x7f030014;
    public static final int activity_openmember=0x7f030015;
    public static final int activity_openrelate=0x7f030016;
    public static final int activity_register=0x7f030017;
    public static final int activity_scanzxing=0x7f030018;
    public static final int activity_search=0x7f030019;
    public static final int activity_setting=0x7f03001a;
    public static final int activity_splash=0x7f03001b;
    public static final int activity_thirdloginchoose=0x7f03001c;
    public static final int activity_usercenter=0x7f03001d;
    public static final int activity_userinfo=0x7f03001e;
    public static final int activity_verify=0x7f03001f;
    public static final int activity_watchrecord=0x7f030020;
    public static final int activity_weikecard=0x7f030021;
    /**
     * alert_dialog (0x7f030022) and dialog_alert (0x7f03002c) reuse the same two words but are
     * different IDs.
     */
    public static final int alert_dialog=0x7f030022;
    public static final int alert_dialog_progress=0x7f030023;
    public static final int alipay=0x7f030024;
    public static final int alipay_title=0x7f030025;
    public static final int capture=0x7f030026;
    public static final int complete_item=0x7f030027;
    /**
     * controllerpalying (0x7f030028) and controllerplaying (0x7f030029) differ by two swapped
     * letters, and each name selects its own consecutive value.
     */
    public static final int controllerpalying=0x7f030028;
    public static final int controllerplaying=0x7f030029;
    public static final int coupons_list_item=0x7f03002a;
    public static final int crop_image_layout=0x7f03002b;
    public static final int dialog_alert=0x7f03002c;
    public static final int dialog_custom=0x7f03002d;
    public static final int dialog_notitle=0x7f03002e;
    public static final int downloading_item=0x7f03002f;
    public static final int fragment_allcollection_item=0x7f030030;
    public static final int fragment_allcollections=0x7f030031;
    public static final int fragment_complete=0x7f030032;
    public static final int fragment_notcomplete=0x7f030033;
    public static final int fragment_singelecollection=0x7f030034;
    public static final int fragmnet_collectionsingle_item=0x7f030035;
    public static final int item_search_history=0x7f030036;
    public static final int loading_dialog_view=0x7f030037;
    public static final int member_sp_card_item=0x7f030038;
    public static final int pay_result=0x7f030039;
    public static final int search_result_item=0x7f03003a;
    public static final int sharegift_dialog=0x7f03003b;
    public static final int test=0x7f03003c;
    /**
     * title here is 0x7f03003d, while R$id.title is 0x7f0a005e; the shared name does not make them
     * interchangeable.
     */
    public static final int title=0x7f03003d;
    public static final int titleandicon=0x7f03003e;
    public static final int titleandrighttext=0x7f03003f;
    public static final int toast=0x7f030040;
    public static final int updatedialog=0x7f030041;
    public static final int video_button=0x7f030042;
    /**
     * Because numbering follows alphabetical order, view_guide_three (0x7f030044) comes before
     * view_guide_two (0x7f030045).
     */
    public static final int view_guide_one=0x7f030043;
    public static final int view_guide_three=0x7f030044;
    public static final int view_guide_two=0x7f030045;
    public static final int view_progress_notification=0x7f030046;
    public static final int watchrecord_item_view=0x7f030047;
}
