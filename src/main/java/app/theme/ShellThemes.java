package app.theme;

/**
 * Both lambdas are created once at class load and shared by every user.
 */
public abstract class ShellThemes {
    public static final x0.c_2 plainStyle;
    public static final x0.c_2 accentStyle;

    static {
        BannerLayout bannerLayout = BannerLayout.INSTANCE;
        plainStyle = new x0.c_2(bannerLayout, false, -1180529088);
        WidgetAnimator widgetAnimator = new WidgetAnimator(0);
        accentStyle = new x0.c_2(widgetAnimator, false, -1083304742);
    }
}
