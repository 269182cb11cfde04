/*
 * Holds three named int constants, which the compiler copies into each class that reads them.
 */
package app.resources;

public abstract class ThemeIds {
    public static final int themeDefault = 2131755167;
    public static final int themeDialog = 2131755323;
    public static final int themePopup = 2131755335;
}
