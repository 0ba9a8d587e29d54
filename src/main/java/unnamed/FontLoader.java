/*
 * Each typefaceN names one font file and passes it to load, which builds the Typeface from the
 * asset under font/. Nothing here keeps the result, so a caller that wants one instance must hold
 * it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The text screen's fonts from assets/font. TextDemoActivity adds them to the grid out of number
 * order, so each typefaceN loads the file that FontItemClickListener applies for the cell it lands in.
 */
public class FontLoader {

    /**
     * The asset path is font/ plus the name as given, e.g. font/f10.TTF. Asset names match case
     * exactly, so the mix of .TTF, .ttf and .otf must follow the files. A name with no asset makes
     * createFromAsset throw rather than return null.
     */
    public static Typeface load(Context context, String file) {
        return Typeface.createFromAsset(context.getAssets(), "font/" + file);
    }

    /**
     * The numbers follow the file names in text order, not numeric order: f10, f11 and f16 come
     * first, f2 falls between f19 and f20 as typeface7, f3 is typeface16, and f4 through f9 end
     * the list as typeface27 to typeface32.
     */
    public static Typeface typeface1(Context context) {
        return load(context, "f10.TTF");
    }

    public static Typeface typeface2(Context context) {
        return load(context, "f11.ttf");
    }

    /**
     * The jump from f11 to f16 is one of the gaps: no loader here names f1, f12 to f15, f21 or
     * f29.
     */
    public static Typeface typeface3(Context context) {
        return load(context, "f16.ttf");
    }

    public static Typeface typeface4(Context context) {
        return load(context, "f17.TTF");
    }

    public static Typeface typeface5(Context context) {
        return load(context, "f18.TTF");
    }

    public static Typeface typeface6(Context context) {
        return load(context, "f19.TTF");
    }

    public static Typeface typeface7(Context context) {
        return load(context, "f2.ttf");
    }

    public static Typeface typeface8(Context context) {
        return load(context, "f20.otf");
    }

    public static Typeface typeface9(Context context) {
        return load(context, "f22.TTF");
    }

    public static Typeface typeface10(Context context) {
        return load(context, "f23.ttf");
    }

    public static Typeface typeface11(Context context) {
        return load(context, "f24.TTF");
    }

    public static Typeface typeface12(Context context) {
        return load(context, "f25.ttf");
    }

    public static Typeface typeface13(Context context) {
        return load(context, "f26.TTF");
    }

    public static Typeface typeface14(Context context) {
        return load(context, "f27.TTF");
    }

    public static Typeface typeface15(Context context) {
        return load(context, "f28.TTF");
    }

    public static Typeface typeface16(Context context) {
        return load(context, "f3.TTF");
    }

    public static Typeface typeface17(Context context) {
        return load(context, "f30.TTF");
    }

    public static Typeface typeface18(Context context) {
        return load(context, "f31.TTF");
    }

    public static Typeface typeface19(Context context) {
        return load(context, "f32.TTF");
    }

    public static Typeface typeface20(Context context) {
        return load(context, "f33.ttf");
    }

    public static Typeface typeface21(Context context) {
        return load(context, "f34.ttf");
    }

    public static Typeface typeface22(Context context) {
        return load(context, "f35.ttf");
    }

    public static Typeface typeface23(Context context) {
        return load(context, "f36.ttf");
    }

    public static Typeface typeface24(Context context) {
        return load(context, "f37.ttf");
    }

    public static Typeface typeface25(Context context) {
        return load(context, "f38.ttf");
    }

    public static Typeface typeface26(Context context) {
        return load(context, "f39.TTF");
    }

    public static Typeface typeface27(Context context) {
        return load(context, "f4.TTF");
    }

    public static Typeface typeface28(Context context) {
        return load(context, "f5.ttf");
    }

    public static Typeface typeface29(Context context) {
        return load(context, "f6.ttf");
    }

    public static Typeface typeface30(Context context) {
        return load(context, "f7.ttf");
    }

    public static Typeface typeface31(Context context) {
        return load(context, "f8.ttf");
    }

    /**
     * The last loader takes f9, since text order puts it after f4 to f8 and after every two-digit
     * name.
     */
    public static Typeface typeface32(Context context) {
        return load(context, "f9.TTF");
    }
}
