/*
 * Declares 132 int string ID constants spanning 0x7f070000 to 0x7f070083. Fields are alphabetical
 * while values follow a grouping order, so related strings cluster by value rather than by
 * position in the list. Being compile-time constants, they are copied into reading classes when
 * those are compiled. Several names also recur in other classes with different values;
 * action_settings, for example, is 0x7f07007b here and 0x7f0a0085 in R$id.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$string {
    public static final int action_settings=0x7f07007b;
    /**
     * app_name (0x7f07007a) and app_names (0x7f07007d) differ by one letter and are separate
     * strings.
     */
    public static final int app_name=0x7f07007a;
    public static final int app_names=0x7f07007d;
    /**
     * button_ok holds the highest value, 0x7f070083, right after msg_camera_framework_bug and the
     * two viewfinderview_status_text strings at 0x7f070080 to 0x7f070082.
     */
    public static final int button_ok=0x7f070083;
    /**
     * cancel (0x7f070002) and ssdk_oks_cancel (0x7f070023) are distinct string IDs.
     */
    public static final int cancel=0x7f070002;
    /**
     * cancel_install_msp and cancel_install_alipay (0x7f070008, 0x7f070009) come before redo
     * (0x7f07000a), and install_msp and install_alipay (0x7f07000b, 0x7f07000c) come after it.
     */
    public static final int cancel_install_alipay=0x7f070009;
    public static final int cancel_install_msp=0x7f070008;
    /**
     * confirm_title holds the lowest value, 0x7f070000, followed by ensure and cancel.
     */
    public static final int confirm_title=0x7f070000;
    public static final int content_description_icon=0x7f070003;
    /**
     * download here is 0x7f070006, while R$id.download is 0x7f0a0022, so the same name yields
     * different numbers per class.
     */
    public static final int download=0x7f070006;
    public static final int download_fail=0x7f070007;
    public static final int ensure=0x7f070001;
    public static final int finish=0x7f07000d;
    public static final int hello_world=0x7f07007c;
    public static final int install_alipay=0x7f07000c;
    public static final int install_msp=0x7f07000b;
    public static final int list_friends=0x7f070015;
    public static final int msg_camera_framework_bug=0x7f070082;
    public static final int multi_share=0x7f070011;
    public static final int pay_result_callback_msg=0x7f07007f;
    public static final int pay_result_tip=0x7f07007e;
    public static final int processing=0x7f070005;
    /**
     * pull_to_refresh (0x7f070017), release_to_refresh and refreshing form one set. The ssdk_oks_
     * forms of the same words (0x7f070027 to 0x7f070029) are separate strings, and refresh
     * (0x7f070004) is another.
     */
    public static final int pull_to_refresh=0x7f070017;
    public static final int redo=0x7f07000a;
    public static final int refresh=0x7f070004;
    public static final int refreshing=0x7f070019;
    public static final int release_to_refresh=0x7f070018;
    public static final int select_a_friend=0x7f07001b;
    public static final int select_one_plat_at_least=0x7f070014;
    public static final int shake2share=0x7f07001a;
    public static final int share=0x7f070010;
    public static final int share_canceled=0x7f070013;
    public static final int share_completed=0x7f070012;
    public static final int share_failed=0x7f070016;
    public static final int share_to=0x7f07000f;
    public static final int sharing=0x7f07000e;
    public static final int ssdk_alipay=0x7f070068;
    /**
     * The thirteen ssdk_*_client_inavailable strings occupy the consecutive block 0x7f07002d to
     * 0x7f070039, just ahead of the ssdk_ name strings that start at 0x7f07003a.
     */
    public static final int ssdk_alipay_client_inavailable=0x7f070038;
    public static final int ssdk_alipaymoments=0x7f070069;
    public static final int ssdk_bluetooth=0x7f07005c;
    public static final int ssdk_dingding=0x7f07006c;
    public static final int ssdk_douban=0x7f070049;
    public static final int ssdk_dropbox=0x7f070053;
    public static final int ssdk_email=0x7f070044;
    public static final int ssdk_evernote=0x7f07004b;
    public static final int ssdk_facebook=0x7f070040;
    public static final int ssdk_facebookmessenger=0x7f070065;
    public static final int ssdk_facebookmessenger_client_inavailable=0x7f070039;
    public static final int ssdk_flickr=0x7f070051;
    public static final int ssdk_foursquare=0x7f07004e;
    /**
     * ssdk_gender_male (0x7f070077) is numbered just before ssdk_gender_female (0x7f070078), the
     * reverse of their listing order.
     */
    public static final int ssdk_gender_female=0x7f070078;
    public static final int ssdk_gender_male=0x7f070077;
    public static final int ssdk_google_plus_client_inavailable=0x7f07002e;
    public static final int ssdk_googleplus=0x7f07004d;
    public static final int ssdk_instagram=0x7f070055;
    public static final int ssdk_instagram_client_inavailable=0x7f070031;
    public static final int ssdk_instapager_email_or_password_incorrect=0x7f070064;
    public static final int ssdk_instapager_login_html=0x7f07001d;
    public static final int ssdk_instapaper=0x7f07005f;
    public static final int ssdk_instapaper_email=0x7f070060;
    public static final int ssdk_instapaper_login=0x7f070062;
    public static final int ssdk_instapaper_logining=0x7f070063;
    public static final int ssdk_instapaper_pwd=0x7f070061;
    public static final int ssdk_kaixin=0x7f070043;
    public static final int ssdk_kakaostory=0x7f07005a;
    public static final int ssdk_kakaostory_client_inavailable=0x7f070035;
    public static final int ssdk_kakaotalk=0x7f070059;
    public static final int ssdk_kakaotalk_client_inavailable=0x7f070034;
    public static final int ssdk_laiwang=0x7f070066;
    public static final int ssdk_laiwang_client_inavailable=0x7f070037;
    public static final int ssdk_laiwangmoments=0x7f070067;
    public static final int ssdk_line=0x7f07005b;
    public static final int ssdk_line_client_inavailable=0x7f070033;
    public static final int ssdk_linkedin=0x7f07004c;
    public static final int ssdk_meipai=0x7f07006d;
    public static final int ssdk_mingdao=0x7f070058;
    public static final int ssdk_mingdao_share_content=0x7f070071;
    public static final int ssdk_neteasemicroblog=0x7f070048;
    public static final int ssdk_oks_cancel=0x7f070023;
    public static final int ssdk_oks_confirm=0x7f070025;
    public static final int ssdk_oks_contacts=0x7f070026;
    public static final int ssdk_oks_multi_share=0x7f070024;
    public static final int ssdk_oks_pull_to_refresh=0x7f070027;
    public static final int ssdk_oks_refreshing=0x7f070029;
    public static final int ssdk_oks_release_to_refresh=0x7f070028;
    /**
     * The twelve ssdk_oks_* strings take 0x7f07001e to 0x7f070029. The unprefixed strings from
     * sharing (0x7f07000e) to select_a_friend (0x7f07001b) are a separate set with overlapping
     * names.
     */
    public static final int ssdk_oks_share=0x7f07001e;
    public static final int ssdk_oks_share_canceled=0x7f070022;
    public static final int ssdk_oks_share_completed=0x7f070021;
    public static final int ssdk_oks_share_failed=0x7f070020;
    public static final int ssdk_oks_sharing=0x7f07001f;
    public static final int ssdk_pinterest=0x7f070050;
    public static final int ssdk_pinterest_client_inavailable=0x7f070030;
    public static final int ssdk_plurk=0x7f07006a;
    public static final int ssdk_pocket=0x7f07005e;
    public static final int ssdk_qq=0x7f07004f;
    public static final int ssdk_qq_client_inavailable=0x7f07002f;
    public static final int ssdk_qzone=0x7f07003c;
    public static final int ssdk_renren=0x7f070042;
    /**
     * The ssdk_share_to_* strings span 0x7f07006e to 0x7f070076, with two other ssdk_ strings
     * numbered inside that span at 0x7f070071 and 0x7f070075.
     */
    public static final int ssdk_share_to_facebook=0x7f070070;
    public static final int ssdk_share_to_googleplus=0x7f070073;
    public static final int ssdk_share_to_mingdao=0x7f070072;
    public static final int ssdk_share_to_qq=0x7f07006f;
    public static final int ssdk_share_to_qzone=0x7f07006e;
    public static final int ssdk_share_to_qzone_default=0x7f070074;
    public static final int ssdk_share_to_youtube=0x7f070076;
    public static final int ssdk_shortmessage=0x7f070045;
    public static final int ssdk_sinaweibo=0x7f07003a;
    public static final int ssdk_sohumicroblog=0x7f070046;
    public static final int ssdk_sohusuishenkan=0x7f070047;
    public static final int ssdk_symbol_ellipsis=0x7f070079;
    public static final int ssdk_tencentweibo=0x7f07003b;
    public static final int ssdk_tumblr=0x7f070052;
    public static final int ssdk_twitter=0x7f070041;
    public static final int ssdk_use_login_button=0x7f070075;
    public static final int ssdk_vkontakte=0x7f070054;
    public static final int ssdk_website=0x7f07002b;
    public static final int ssdk_wechat=0x7f07003d;
    public static final int ssdk_wechat_client_inavailable=0x7f07002d;
    public static final int ssdk_wechatfavorite=0x7f07003f;
    public static final int ssdk_wechatmoments=0x7f07003e;
    public static final int ssdk_weibo_oauth_regiseter=0x7f07002a;
    public static final int ssdk_weibo_upload_content=0x7f07002c;
    public static final int ssdk_whatsapp=0x7f07005d;
    public static final int ssdk_whatsapp_client_inavailable=0x7f070036;
    public static final int ssdk_yixin=0x7f070056;
    public static final int ssdk_yixin_client_inavailable=0x7f070032;
    public static final int ssdk_yixinmoments=0x7f070057;
    public static final int ssdk_youdao=0x7f07004a;
    public static final int ssdk_youtube=0x7f07006b;
    public static final int viewfinderview_status_text1=0x7f070080;
    public static final int viewfinderview_status_text2=0x7f070081;
    /**
     * weiketang sits at 0x7f07001c, between select_a_friend and the first ssdk_ string at
     * 0x7f07001d.
     */
    public static final int weiketang=0x7f07001c;
}
