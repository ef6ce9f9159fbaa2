package nc.gaming.animals;

public final class R {
    public static final class array {
        public static final int animals=0x7f060000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int animals=0x7f020000;
        public static final int animalslogo=0x7f020001;
        public static final int bear=0x7f020002;
        public static final int bee=0x7f020003;
        public static final int bird=0x7f020004;
        public static final int cat=0x7f020005;
        public static final int chicken=0x7f020006;
        public static final int cow=0x7f020007;
        public static final int crocodile=0x7f020008;
        public static final int crow=0x7f020009;
        public static final int dog=0x7f02000a;
        public static final int dolphin=0x7f02000b;
        public static final int donkey=0x7f02000c;
        public static final int duck=0x7f02000d;
        public static final int eagle=0x7f02000e;
        public static final int elephant=0x7f02000f;
        public static final int frog=0x7f020010;
        public static final int goose=0x7f020011;
        public static final int horse=0x7f020012;
        public static final int hyena=0x7f020013;
        public static final int ic_launcher2=0x7f020014;
        public static final int lion=0x7f020015;
        public static final int monkey=0x7f020016;
        public static final int mouse=0x7f020017;
        public static final int owl=0x7f020018;
        public static final int pig=0x7f020019;
        public static final int rooster=0x7f02001a;
        public static final int seagull=0x7f02001b;
        public static final int sheep=0x7f02001c;
        public static final int tiger=0x7f02001d;
        public static final int turkey=0x7f02001e;
        public static final int wolf=0x7f02001f;
    }
    public static final class id {
        public static final int adView=0x7f07000d;
        public static final int ad_layout=0x7f07000c;
        public static final int butMoreApps=0x7f07000a;
        public static final int butPlay=0x7f070008;
        public static final int butScores=0x7f070009;
        public static final int button1=0x7f070003;
        public static final int button2=0x7f070004;
        public static final int button3=0x7f070005;
        public static final int gameSetMain=0x7f070000;
        public static final int home_layout=0x7f070006;
        public static final int imageButton1=0x7f070002;
        public static final int imageView1=0x7f070007;
        public static final int imageView2=0x7f07000b;
        public static final int textView1=0x7f070001;
    }
    public static final class layout {
        public static final int gameset=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class raw {
        public static final int baby_laugh=0x7f040000;
        public static final int bear=0x7f040001;
        public static final int bee=0x7f040002;
        public static final int bird=0x7f040003;
        public static final int cat=0x7f040004;
        public static final int chicken=0x7f040005;
        public static final int correct=0x7f040006;
        public static final int cow=0x7f040007;
        public static final int crocodile=0x7f040008;
        public static final int crow=0x7f040009;
        public static final int dog=0x7f04000a;
        public static final int dolphin=0x7f04000b;
        public static final int donkey=0x7f04000c;
        public static final int duck=0x7f04000d;
        public static final int eagle=0x7f04000e;
        public static final int elephant=0x7f04000f;
        public static final int frog=0x7f040010;
        public static final int goose=0x7f040011;
        public static final int horse=0x7f040012;
        public static final int hyena=0x7f040013;
        public static final int lion=0x7f040014;
        public static final int monkey=0x7f040015;
        public static final int mouse=0x7f040016;
        public static final int owl=0x7f040017;
        public static final int pig=0x7f040018;
        public static final int rooster=0x7f040019;
        public static final int seagull=0x7f04001a;
        public static final int sheep=0x7f04001b;
        public static final int tiger=0x7f04001c;
        public static final int turkey=0x7f04001d;
        public static final int wolf=0x7f04001e;
        public static final int wrong=0x7f04001f;
    }
    public static final class string {
        public static final int actualscore=0x7f050007;
        public static final int app_name=0x7f050001;
        public static final int checked=0x7f050008;
        public static final int crossed=0x7f050009;
        public static final int crossed2=0x7f05000a;
        public static final int hello=0x7f050000;
        public static final int maxscore=0x7f050006;
        public static final int moreapps=0x7f050005;
        public static final int play=0x7f050003;
        public static final int scores=0x7f050004;
        public static final int whichanimal=0x7f050002;
    }
}
