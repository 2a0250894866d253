package com.ixtano.util;

public final class R {
    private R() {

    }

    public static final class drawable {
        public static final int xp_toast_show = 2131099793;

        private drawable() {

        }
    }


    public static final class color {
        public static final int aliceblue = 2130968602;
        public static final int antiquewhite = 2130968603;
        public static final int aqua = 2130968604;
        public static final int aquamarine = 2130968605;
        public static final int azure = 2130968606;
        public static final int beige = 2130968611;
        public static final int bisque = 2130968614;
        public static final int black = 2130968615;
        public static final int blanchedalmond = 2130968617;
        public static final int blue = 2130968618;
        public static final int blueviolet = 2130968619;
        public static final int brown = 2130968626;
        public static final int burlywood = 2130968627;
        public static final int cadetblue = 2130968630;
        public static final int chartreuse = 2130968631;
        public static final int chocolate = 2130968632;
        public static final int coral = 2130968633;
        public static final int cornflowerblue = 2130968634;
        public static final int cornsilk = 2130968635;
        public static final int crimson = 2130968636;
        public static final int cyan = 2130968637;
        public static final int darkblue = 2130968638;
        public static final int darkcyan = 2130968639;
        public static final int darkgoldenrod = 2130968640;
        public static final int darkgray = 2130968641;
        public static final int darkgreen = 2130968642;
        public static final int darkgrey = 2130968643;
        public static final int darkkhaki = 2130968644;
        public static final int darkmagenta = 2130968645;
        public static final int darkolivegreen = 2130968646;
        public static final int darkorange = 2130968647;
        public static final int darkorchid = 2130968648;
        public static final int darkred = 2130968649;
        public static final int darksalmon = 2130968650;
        public static final int darkseagreen = 2130968651;
        public static final int darkslateblue = 2130968652;
        public static final int darkslategray = 2130968653;
        public static final int darkslategrey = 2130968654;
        public static final int darkturquoise = 2130968655;
        public static final int darkviolet = 2130968656;
        public static final int deeppink = 2130968657;
        public static final int deepskyblue = 2130968658;
        public static final int dimgray = 2130968663;
        public static final int dodgerblue = 2130968664;
        public static final int firebrick = 2130968667;
        public static final int floralwhite = 2130968668;
        public static final int forestgreen = 2130968671;
        public static final int fuchsia = 2130968672;
        public static final int gainsboro = 2130968673;
        public static final int ghostwhite = 2130968674;
        public static final int gold = 2130968675;
        public static final int goldenrod = 2130968676;
        public static final int gray = 2130968677;
        public static final int green = 2130968680;
        public static final int greenyellow = 2130968681;
        public static final int grey = 2130968682;
        public static final int hc_black_333333 = 2130968683;

        public static final int honeydew = 2130968688;
        public static final int hotpink = 2130968689;
        public static final int indianred = 2130968690;
        public static final int indigo = 2130968691;
        public static final int ivory = 2130968692;
        public static final int khaki = 2130968693;
        public static final int lavender = 2130968694;
        public static final int lavenderblush = 2130968695;
        public static final int lawngreen = 2130968696;
        public static final int lemonchiffon = 2130968697;
        public static final int lightblue = 2130968698;
        public static final int lightcoral = 2130968699;
        public static final int lightcyan = 2130968700;

        public static final int lightgoldenrodyellow = 2130968701;
        public static final int lightgray = 2130968702;
        public static final int lightgreen = 2130968703;
        public static final int lightpink = 2130968704;
        public static final int lightsalmon = 2130968705;
        public static final int lightseagreen = 2130968706;
        public static final int lightskyblue = 2130968707;
        public static final int lightslategray = 2130968708;

        public static final int lightslategrey = 2130968709;
        public static final int lightsteelblue = 2130968710;
        public static final int lightyellow = 2130968711;
        public static final int lime = 2130968712;
        public static final int limegreen = 2130968713;
        public static final int linen = 2130968714;
        public static final int magenta = 2130968715;
        public static final int maroon = 2130968716;
        public static final int mediumaquamarine = 2130968729;

        public static final int mediumblue = 2130968730;
        public static final int mediumorchid = 2130968731;
        public static final int mediumpurple = 2130968732;
        public static final int mediumseagreen = 2130968733;
        public static final int mediumslateblue = 2130968734;
        public static final int mediumspringgreen = 2130968735;
        public static final int mediumturquoise = 2130968736;
        public static final int mediumvioletred = 2130968737;
        public static final int midnightblue = 2130968738;
        public static final int mintcream = 2130968739;
        public static final int mistyrose = 2130968740;
        public static final int moccasin = 2130968741;
        public static final int navajowhite = 2130968742;
        public static final int navy = 2130968743;
        public static final int oldlace = 2130968747;
        public static final int olive = 2130968748;
        public static final int olivedrab = 2130968749;
        public static final int orange = 2130968750;
        public static final int orangered = 2130968751;
        public static final int orchid = 2130968752;
        public static final int palegoldenrod = 2130968753;
        public static final int palegreen = 2130968754;
        public static final int paleturquoise = 2130968755;
        public static final int palevioletred = 2130968756;
        public static final int papayawhip = 2130968757;
        public static final int peachpuff = 2130968758;
        public static final int peru = 2130968759;
        public static final int pink = 2130968760;
        public static final int plum = 2130968761;
        public static final int powderblue = 2130968762;
        public static final int purple = 2130968771;
        public static final int red = 2130968772;
        public static final int rosybrown = 2130968776;
        public static final int royalblue = 2130968777;
        public static final int saddlebrown = 2130968778;
        public static final int salmon = 2130968779;
        public static final int sandybrown = 2130968780;
        public static final int seagreen = 2130968781;
        public static final int seashell = 2130968782;
        public static final int sienna = 2130968787;
        public static final int silver = 2130968788;
        public static final int skyblue = 2130968789;
        public static final int slateblue = 2130968790;
        public static final int slategray = 2130968791;
        public static final int slategrey = 2130968792;
        public static final int snow = 2130968793;
        public static final int springgreen = 2130968794;
        public static final int steelblue = 2130968795;
        public static final int tan = 2130968802;
        public static final int teal = 2130968803;
        public static final int thistle = 2130968804;
        public static final int tomato = 2130968805;
        public static final int turquoise = 2130968816;
        public static final int violet = 2130968817;
        public static final int wheat = 2130968818;
        public static final int white = 2130968819;
        public static final int whitesmoke = 2130968820;
        public static final int yellow = 2130968821;

        private color() {

        }
    }
}
