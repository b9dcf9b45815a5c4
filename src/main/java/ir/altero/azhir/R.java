package ir.altero.azhir;

public final class R {
    public static final class anim {
        public static final int side_in=0x7f040000;
        public static final int side_out=0x7f040001;
    }
    public static final class attr {
        public static final int behindOffset=0x7f010003;
        public static final int behindScrollScale=0x7f010005;
        public static final int behindWidth=0x7f010004;
        public static final int fadeDegree=0x7f01000b;
        public static final int fadeEnabled=0x7f01000a;
        public static final int mode=0x7f010000;
        public static final int selectorDrawable=0x7f01000d;
        public static final int selectorEnabled=0x7f01000c;
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int action_bar=0x7f020000;
        public static final int azhir_ico=0x7f020001;
        public static final int barname_nevis=0x7f020002;
        public static final int card1=0x7f020003;
        public static final int check=0x7f020004;
        public static final int iad_logo=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int lock=0x7f020007;
        public static final int nazer=0x7f020008;
        public static final int slide=0x7f020009;
        public static final int sms_new=0x7f02000a;
        public static final int sms_new2=0x7f02000b;
        public static final int stop=0x7f02000c;
        public static final int top_dia=0x7f02000d;
        public static final int top_mag=0x7f02000e;
        public static final int top_pro=0x7f02000f;
    }
    public static final class id {
        public static final int about_us=0x7f05002b;
        public static final int ad=0x7f050018;
        public static final int button1=0x7f050013;
        public static final int c1=0x7f05001a;
        public static final int c2=0x7f05001c;
        public static final int c3=0x7f05001e;
        public static final int c4=0x7f050020;
        public static final int code=0x7f050014;
        public static final int dev=0x7f05000c;
        public static final int dia=0x7f050025;
        public static final int et_pass=0x7f050010;
        public static final int exit=0x7f05002e;
        public static final int fdb=0x7f05002c;
        public static final int finish=0x7f050021;
        public static final int friends=0x7f050029;
        public static final int fullscreen=0x7f050003;
        public static final int help=0x7f05002d;
        public static final int imageView1=0x7f050007;
        public static final int imageView2=0x7f05000a;
        public static final int javan=0x7f050024;
        public static final int left=0x7f050000;
        public static final int linearLayout1=0x7f050012;
        public static final int lock=0x7f050011;
        public static final int lpass=0x7f05000e;
        public static final int margin=0x7f050002;
        public static final int nazar=0x7f05002a;
        public static final int nazer=0x7f05000d;
        public static final int none=0x7f050004;
        public static final int pass1=0x7f050015;
        public static final int pass2=0x7f050016;
        public static final int pass_taeed=0x7f05000f;
        public static final int pro=0x7f050026;
        public static final int right=0x7f050001;
        public static final int s_1=0x7f050019;
        public static final int s_2=0x7f05001b;
        public static final int s_3=0x7f05001d;
        public static final int s_4=0x7f05001f;
        public static final int scrollView1=0x7f050006;
        public static final int selected_view=0x7f050005;
        public static final int slide=0x7f050028;
        public static final int slidingmenumain=0x7f050027;
        public static final int stop=0x7f050022;
        public static final int taeed=0x7f050017;
        public static final int textView1=0x7f050008;
        public static final int textView2=0x7f050009;
        public static final int textView3=0x7f05000b;
        public static final int view1=0x7f050023;
    }
    public static final class layout {
        public static final int about_us=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int azhir=0x7f030002;
        public static final int first=0x7f030003;
        public static final int help=0x7f030004;
        public static final int slide_view=0x7f030005;
        public static final int slidingmenumain=0x7f030006;
        public static final int taghir=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int MyActionBar=0x7f080003;
        public static final int dia=0x7f080002;
        public static final int Theme_MyAppTheme_ActionBar_TitleTextStyle = 0x7f080004;
    }
    public static final class styleable {
        public static final int[] SlidingMenu = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
    };
}
