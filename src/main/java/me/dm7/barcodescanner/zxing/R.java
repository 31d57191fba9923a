package me.dm7.barcodescanner.zxing;

public final class R {

    private R() {}

    public static final class attr {

        public static final int borderAlpha = 2130903137;
        public static final int borderColor = 2130903138;
        public static final int borderLength = 2130903139;
        public static final int borderWidth = 2130903142;
        public static final int cornerRadius = 2130903335;
        public static final int finderOffset = 2130903457;
        public static final int laserColor = 2130903594;
        public static final int laserEnabled = 2130903595;
        public static final int maskColor = 2130903700;
        public static final int roundedCorner = 2130903877;
        public static final int shouldScaleToFill = 2130903899;
        public static final int squaredFinder = 2130903929;

        private attr() {}
    }

    public static final class color {

        public static final int viewfinder_border = 2131034743;
        public static final int viewfinder_laser = 2131034744;
        public static final int viewfinder_mask = 2131034745;

        private color() {}
    }

    public static final class integer {

        public static final int viewfinder_border_length = 2131361852;
        public static final int viewfinder_border_width = 2131361853;

        private integer() {}
    }

    public static final class styleable {

        public static final int[] BarcodeScannerView = { 2130903137, 2130903138, 2130903139, 2130903142, 2130903335, 2130903457, 2130903594, 2130903595, 2130903700, 2130903877, 2130903899, 2130903929 };
        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;

        private styleable() {}
    }
}
