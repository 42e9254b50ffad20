package com.dravilor.appcompat.socialview;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int hashtagColor = 2130969162;
        public static int hyperlinkColor = 2130969185;
        public static int mentionColor = 2130969577;
        public static int socialFlags = 2130969856;
        public static int socialViewStyle = 2130969857;

        private attr() {
        }
    }

    public static final class style {
        public static int Widget_SocialView = 2132018344;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] SocialView = {2130969162, 2130969185, 2130969577, 2130969856};
        public static int SocialViewStyle_socialViewStyle = 0;
        public static int[] SocialViewStyle = {R.attr.socialViewStyle};
        public static int SocialView_hashtagColor = 0;
        public static int SocialView_hyperlinkColor = 1;
        public static int SocialView_mentionColor = 2;
        public static int SocialView_socialFlags = 3;

        private styleable() {
        }
    }
}
