package com.example.dezhiwkcphone_cyw;

public final class R {
    public static final class attr {
        public static final int border_inside_color=0x7f010001;
        public static final int border_outside_color=0x7f010002;
        public static final int border_thickness=0x7f010000;
    }
    public static final class color {
        public static final int TextColorBlack=0x7f060000;
        public static final int TextColorGray=0x7f060002;
        public static final int TextColorWhite=0x7f060001;
        public static final int ToastBgColor=0x7f060003;
        public static final int account_normal=0x7f0600af;
        public static final int account_selct=0x7f0600ae;
        public static final int aliceblue=0x7f06003d;
        public static final int antiquewhite=0x7f060033;
        public static final int app_green=0x7f0600bb;
        public static final int aqua=0x7f060093;
        public static final int aquamarine=0x7f060074;
        public static final int azure=0x7f06003b;
        public static final int background=0x7f06000f;
        public static final int beige=0x7f060038;
        public static final int bgColor=0x7f060008;
        public static final int bisque=0x7f06001e;
        public static final int black=0x7f0600a3;
        public static final int blanchedalmond=0x7f06001c;
        public static final int blue=0x7f06009e;
        public static final int blue_sky=0x7f0600a5;
        public static final int blueviolet=0x7f06006c;
        public static final int bright_foreground_dark=0x7f0600a4;
        public static final int brown=0x7f060061;
        public static final int btnColor=0x7f060004;
        public static final int burlywood=0x7f060045;
        public static final int cadetblue=0x7f060082;
        public static final int chartreuse=0x7f060075;
        public static final int chocolate=0x7f060050;
        public static final int color_picker_background_color=0x7f0600c3;
        public static final int color_picker_border_color=0x7f0600c2;
        public static final int company_log_content=0x7f0600be;
        public static final int company_log_date=0x7f0600bf;
        public static final int contents_text=0x7f0600b1;
        public static final int coral=0x7f060028;
        public static final int cornflowerblue=0x7f060081;
        public static final int cornsilk=0x7f060018;
        public static final int crimson=0x7f060048;
        public static final int cyan=0x7f060094;
        public static final int darkblue=0x7f0600a1;
        public static final int darkcyan=0x7f06009a;
        public static final int darkgoldenrod=0x7f060058;
        public static final int darkgray=0x7f06005f;
        public static final int darkgreen=0x7f06009d;
        public static final int darkgrey=0x7f060060;
        public static final int darkkhaki=0x7f060055;
        public static final int darkmagenta=0x7f06006a;
        public static final int darkolivegreen=0x7f060083;
        public static final int darkorange=0x7f060027;
        public static final int darkorchid=0x7f060063;
        public static final int darkred=0x7f06006b;
        public static final int darksalmon=0x7f060042;
        public static final int darkseagreen=0x7f060068;
        public static final int darkslateblue=0x7f060086;
        public static final int darkslategray=0x7f06008c;
        public static final int darkslategrey=0x7f06008d;
        public static final int darkturquoise=0x7f060098;
        public static final int darkviolet=0x7f060065;
        public static final int deeppink=0x7f06002c;
        public static final int deepskyblue=0x7f060099;
        public static final int dialog_tiltle_blue=0x7f06000e;
        public static final int dimgray=0x7f06007e;
        public static final int dimgrey=0x7f06007f;
        public static final int dodgerblue=0x7f060091;
        public static final int downLoadBackFocus=0x7f06000c;
        public static final int downLoadBackNomal=0x7f06000b;
        public static final int downLoadBackPressed=0x7f06000d;
        public static final int downLoadTextNomal=0x7f060009;
        public static final int downLoadTextPressed=0x7f06000a;
        public static final int dropdown_dark_divider_color=0x7f0600c5;
        public static final int dropdown_divider_color=0x7f0600c4;
        public static final int encode_view=0x7f0600b2;
        public static final int firebrick=0x7f060059;
        public static final int floatTransparent=0x7f0600c1;
        public static final int floralwhite=0x7f060016;
        public static final int forestgreen=0x7f06008f;
        public static final int fuchsia=0x7f06002d;
        public static final int gainsboro=0x7f060047;
        public static final int ghostwhite=0x7f060035;
        public static final int gold=0x7f060022;
        public static final int goldenrod=0x7f06004a;
        public static final int gray=0x7f06006f;
        public static final int green=0x7f06009c;
        public static final int greenyellow=0x7f06005d;
        public static final int grey=0x7f060070;
        public static final int honeydew=0x7f06003c;
        public static final int hotpink=0x7f060029;
        public static final int indianred=0x7f060052;
        public static final int indigo=0x7f060084;
        public static final int item_pressed_color=0x7f0600c6;
        public static final int ivory=0x7f060012;
        public static final int khaki=0x7f06003e;
        public static final int lavender=0x7f060043;
        public static final int lavenderblush=0x7f06001a;
        public static final int lawngreen=0x7f060076;
        public static final int lemonchiffon=0x7f060017;
        public static final int lightblue=0x7f06005e;
        public static final int lightcoral=0x7f06003f;
        public static final int lightcyan=0x7f060044;
        public static final int lightgoldenrodyellow=0x7f060031;
        public static final int lightgray=0x7f06004d;
        public static final int lightgreen=0x7f060067;
        public static final int lightgrey=0x7f06004e;
        public static final int lightpink=0x7f060024;
        public static final int lightsalmon=0x7f060026;
        public static final int lightseagreen=0x7f060090;
        public static final int lightskyblue=0x7f06006d;
        public static final int lightslategray=0x7f060078;
        public static final int lightslategrey=0x7f060079;
        public static final int lightsteelblue=0x7f06005b;
        public static final int lightyellow=0x7f060013;
        public static final int lime=0x7f060096;
        public static final int limegreen=0x7f06008b;
        public static final int linen=0x7f060032;
        public static final int list_item_focus=0x7f0600a7;
        public static final int lowtblue=0x7f06009f;
        public static final int magenta=0x7f06002e;
        public static final int maroon=0x7f060073;
        public static final int mediumaquamarine=0x7f060080;
        public static final int mediumblue=0x7f0600a0;
        public static final int mediumorchid=0x7f060057;
        public static final int mediumpurple=0x7f060066;
        public static final int mediumseagreen=0x7f06008a;
        public static final int mediumslateblue=0x7f060077;
        public static final int mediumspringgreen=0x7f060097;
        public static final int mediumturquoise=0x7f060085;
        public static final int mediumvioletred=0x7f060053;
        public static final int midnightblue=0x7f060092;
        public static final int mintcream=0x7f060036;
        public static final int mistyrose=0x7f06001d;
        public static final int moccasin=0x7f06001f;
        public static final int navajowhite=0x7f060020;
        public static final int navy=0x7f0600a2;
        public static final int oldlace=0x7f060030;
        public static final int olive=0x7f060071;
        public static final int olivedrab=0x7f06007c;
        public static final int orange=0x7f060025;
        public static final int orangered=0x7f06002b;
        public static final int orchid=0x7f06004b;
        public static final int overlay=0x7f0600c0;
        public static final int palegoldenrod=0x7f060040;
        public static final int palegreen=0x7f060064;
        public static final int paleturquoise=0x7f06005c;
        public static final int palevioletred=0x7f060049;
        public static final int papayawhip=0x7f06001b;
        public static final int peachpuff=0x7f060021;
        public static final int peru=0x7f060051;
        public static final int pink=0x7f060023;
        public static final int plum=0x7f060046;
        public static final int possible_result_points=0x7f0600b3;
        public static final int powderblue=0x7f06005a;
        public static final int pressedcolor=0x7f0600a9;
        public static final int purple=0x7f060072;
        public static final int red=0x7f06002f;
        public static final int register_normal=0x7f0600ad;
        public static final int register_select=0x7f0600ac;
        public static final int relate_normal=0x7f0600ab;
        public static final int relate_selct=0x7f0600aa;
        public static final int result_minor_text=0x7f0600b4;
        public static final int result_points=0x7f0600b5;
        public static final int result_text=0x7f0600b6;
        public static final int result_view=0x7f0600b7;
        public static final int rosybrown=0x7f060056;
        public static final int royalblue=0x7f060088;
        public static final int saddlebrown=0x7f060069;
        public static final int salmon=0x7f060034;
        public static final int sandybrown=0x7f06003a;
        public static final int seagreen=0x7f06008e;
        public static final int seashell=0x7f060019;
        public static final int secondbtntextColor=0x7f060006;
        public static final int sienna=0x7f060062;
        public static final int silver=0x7f060054;
        public static final int skyblue=0x7f06006e;
        public static final int slateblue=0x7f06007d;
        public static final int slategray=0x7f06007a;
        public static final int slategrey=0x7f06007b;
        public static final int snow=0x7f060015;
        public static final int springgreen=0x7f060095;
        public static final int status_text=0x7f0600b8;
        public static final int steelblue=0x7f060087;
        public static final int tan=0x7f06004f;
        public static final int teal=0x7f06009b;
        public static final int textColorforCheckBox=0x7f060007;
        public static final int textColorforItemTitle=0x7f060005;
        public static final int text_prcie=0x7f0600a6;
        public static final int thistle=0x7f06004c;
        public static final int tomato=0x7f06002a;
        public static final int transparent=0x7f060010;
        public static final int turquoise=0x7f060089;
        public static final int view_vertical_line=0x7f0600bd;
        public static final int viewfinder_frame=0x7f0600bc;
        public static final int viewfinder_laser=0x7f0600b9;
        public static final int viewfinder_mask=0x7f0600ba;
        public static final int violet=0x7f060041;
        public static final int vip_price=0x7f0600b0;
        public static final int wheat=0x7f060039;
        public static final int white=0x7f060011;
        public static final int white_alpha_percent_45=0x7f0600a8;
        public static final int whitesmoke=0x7f060037;
        public static final int yellow=0x7f060014;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        public static final int back_img=0x7f090004;
        public static final int button_height=0x7f090007;
        public static final int clear_margineye=0x7f090018;
        public static final int dp2=0x7f09002d;
        public static final int input_height=0x7f090005;
        public static final int list_padding=0x7f090002;
        public static final int loading_circle=0x7f09001a;
        public static final int login_btn_height=0x7f090008;
        public static final int login_btn_textsize=0x7f090009;
        public static final int login_forget_textsize=0x7f090013;
        public static final int login_forget_top=0x7f090014;
        public static final int login_input_margin=0x7f09000d;
        public static final int login_marginlayout_height=0x7f090011;
        public static final int login_marginlayout_top=0x7f090012;
        public static final int login_password_margintop=0x7f09000e;
        public static final int login_qq_textsize=0x7f090016;
        public static final int login_qqicon=0x7f090015;
        public static final int login_threelogin_layout_top=0x7f09000f;
        public static final int login_threelogin_textsize=0x7f090010;
        public static final int loging_account=0x7f09000b;
        public static final int loging_btn_margintop=0x7f09000a;
        public static final int logoin_account_size=0x7f09000c;
        public static final int password_showorhide=0x7f090017;
        public static final int pwd_img=0x7f090006;
        public static final int small_icon=0x7f090029;
        public static final int title_height=0x7f090003;
        public static final int toast_textsize=0x7f090019;
        public static final int user_text=0x7f09002a;
        public static final int usercenter_back_margintop=0x7f090024;
        public static final int usercenter_bootomlayout_textsize=0x7f090027;
        public static final int usercenter_boottomlayout_top=0x7f090025;
        public static final int usercenter_collectionnum_textsize=0x7f090026;
        public static final int usercenter_headicon=0x7f09001d;
        public static final int usercenter_headicon_circle=0x7f09001e;
        public static final int usercenter_icon_height=0x7f09001c;
        public static final int usercenter_message_size=0x7f09001f;
        public static final int usercenter_msgright=0x7f09002c;
        public static final int usercenter_ringpointsize=0x7f09002b;
        public static final int usercenter_sixlayout_height=0x7f090028;
        public static final int usercenter_top=0x7f09001b;
        public static final int usercenter_username_textsize=0x7f090020;
        public static final int usercenter_vip_height=0x7f090023;
        public static final int usercenter_vip_textsize=0x7f090021;
        public static final int usercenter_vip_width=0x7f090022;
    }
    public static final class account {
        public static final int list_view=0x7f130000;
    }
    public static final class account_item {
        public static final int text=0x7f0c0000;
    }
    public static final class about {
        public static final int img=0x7f0e0000;
        public static final int text1=0x7f0e0001;
        public static final int text2=0x7f0e0002;
        public static final int text3=0x7f0e0003;
        public static final int text4=0x7f0e0004;
        public static final int text5=0x7f0e0005;
        public static final int text6=0x7f0e0006;
    }
    public static final class advices {
        public static final int advice=0x7f0f0001;
        public static final int et2=0x7f0f0003;
        public static final int residue=0x7f0f0002;
        public static final int title=0x7f0f0000;
    }
    public static final class allcollection {
        public static final int btnlayout=0x7f290002;
        public static final int checkall=0x7f290004;
        public static final int delete=0x7f290005;
        public static final int haslayout=0x7f290001;
        public static final int loadALl=0x7f290003;
        public static final int nolayout=0x7f290000;
    }
    public static final class anim {
        public static final int in_1=0x7f040000;
        public static final int out_1=0x7f040001;
        public static final int push_bottom_in=0x7f040002;
        public static final int push_bottom_in2=0x7f040003;
        public static final int push_bottom_out=0x7f040004;
    }
    public static final class changename {
        public static final int nick_name=0x7f100001;
        public static final int tv1=0x7f100000;
    }
    public static final class changepwd {
        public static final int commit=0x7f110004;
        public static final int newpwd=0x7f110001;
        public static final int oldpwd=0x7f110000;
        public static final int tab_password1=0x7f110003;
        public static final int tab_password2=0x7f110002;
    }
    public static final class chooseaccount {
        public static final int hello=0x7f120000;
    }
    public static final class chooseclass {
        public static final int chuer=0x7f140000;
        public static final int chusan=0x7f140002;
        public static final int chuyi=0x7f140001;
        public static final int gaoer=0x7f140004;
        public static final int gaosan=0x7f140005;
        public static final int gaoyi=0x7f140003;
        public static final int xiaoxue=0x7f140006;
    }
    public static final class chooselogin {
        public static final int hello=0x7f1f0000;
    }
    public static final class complete {
        public static final int checkBox=0x7f260000;
        public static final int has_layout=0x7f260007;
        public static final int icon=0x7f260004;
        public static final int icon_time=0x7f260005;
        public static final int no_layout=0x7f260006;
        public static final int section_intro=0x7f260003;
        public static final int section_name=0x7f260002;
        public static final int size=0x7f260008;
        public static final int teacher_img=0x7f260001;
    }
    public static final class coupons {
        public static final int expire=0x7f150006;
        public static final int hascoupons=0x7f150001;
        public static final int instructions=0x7f150003;
        public static final int layout11=0x7f150002;
        public static final int list=0x7f150005;
        public static final int nocoupos=0x7f150000;
        public static final int wenhao=0x7f150004;
    }
    public static final class coupons_list_item {
        public static final int describe=0x7f270002;
        public static final int img=0x7f270004;
        public static final int price=0x7f270001;
        public static final int qian=0x7f270000;
        public static final int time=0x7f270003;
    }
    public static final class downloading {
        public static final int checkBox=0x7f280000;
        public static final int course_img=0x7f280001;
        public static final int course_intro=0x7f280003;
        public static final int haslayout=0x7f280008;
        public static final int nolayout=0x7f280007;
        public static final int progressbar=0x7f280004;
        public static final int size=0x7f280006;
        public static final int speed=0x7f280005;
        public static final int state=0x7f280002;
    }
}
