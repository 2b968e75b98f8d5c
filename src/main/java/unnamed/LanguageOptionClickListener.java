/*
 * Turns taps on the language screen into changes on a SettingFragment, using one switch over a
 * selector fixed at construction. A language tap runs a fixed sequence: check that the fragment's
 * activity is alive, call resetLanguageSelection, store an option index in SELECT_OPT, call
 * highlightSelectedLanguage, then store a two-letter code in Language. Every language has two
 * selectors that run identical code. Within this class SELECT_OPT and Language change together,
 * and only while the activity is alive. The remaining selectors leave both fields alone.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * One listener type serves every view on the language screen, and the selector fixed at
 * construction picks the action. Selector 0 opens the export sheet. Selectors 14 and 25 only close
 * the exact-alarm dialog. Any selector not listed, meaning 27 (that dialog's Yes) and above or a
 * negative value, opens the exact-alarm settings and closes the dialog. Every other selector from
 * 1 to 26 only records a pending language choice.
 */
public final class LanguageOptionClickListener implements View.OnClickListener {
    /**
     * Chosen per view when the listener is built and never changed, so one instance serves one
     * view's meaning.
     */
    public final int selector;
    /**
     * Fragment whose activity, dialog, SELECT_OPT and Language fields the cases read or write.
     */
    public final SettingFragment host;

    public LanguageOptionClickListener(SettingFragment k, int i2) {
        this.selector = i2;
        this.host = k;
    }

    @Override
    public final void onClick(View view) {
        // The language index follows the selector: (s + 1) / 2 for 1 to 13, so 9 gives 5; s / 2
        // for 15 to 24, so 20 gives 10; and 26 repeats index 12 from 24, since 14 and 25 are
        // dialog cases that break the pairing.
        switch (this.selector) {
            // Liveness is checked on the fragment's activity field, but the sheet is given
            // getActivity(), along with a bundle that names this screen under come_from.
            case 0:
                SettingFragment settingFragment = this.host;
                // When the activity is not alive, the tap is dropped: no sheet is shown and no
                // callback is built.
                if (ActivityUtils.isActivityAlive(settingFragment.activity)) {
                    Bundle newBundleWith = StringUtils.newBundleWith("come_from", "select_language_screen");
                    Navigator.getInstance().showBottomExportSheet(settingFragment.getActivity(), newBundleWith, new PurchaseCallback(19));
                    return;
                }
                return;
            // Selectors 1 and 2 both choose index 1 and code hi; a dead activity leaves SELECT_OPT
            // and Language untouched, so the two never fall out of step.
            case 1:
                SettingFragment settingFragment19 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment19.activity)) {
                    String str33 = SettingFragment.tag;
                    String str34 = settingFragment19.Language;
                    // Reset runs while SELECT_OPT still holds the old index, and highlight runs
                    // after the new index is stored but before Language is updated, so anything
                    // reading Language inside highlight sees the previous code.
                    SettingFragment.resetLanguageSelection(settingFragment19);
                    settingFragment19.SELECT_OPT = 1;
                    SettingFragment.highlightSelectedLanguage(settingFragment19);
                    // Written last, after both fragment calls have returned, so from here on the
                    // fragment holds the index and the code together.
                    settingFragment19.Language = "hi";
                }
                return;
            // Identical to selector 1; tapping either one when hi is already chosen reruns reset
            // and highlight and rewrites the same values.
            case 2:
                SettingFragment settingFragment20 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment20.activity)) {
                    String str35 = SettingFragment.tag;
                    String str36 = settingFragment20.Language;
                    SettingFragment.resetLanguageSelection(settingFragment20);
                    settingFragment20.SELECT_OPT = 1;
                    SettingFragment.highlightSelectedLanguage(settingFragment20);
                    settingFragment20.Language = "hi";
                }
                return;
            // Selectors 3 and 4 choose index 2 and code zh; by (s + 1) / 2, 3 gives 4 / 2 = 2.
            case 3:
                SettingFragment settingFragment21 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment21.activity)) {
                    String str37 = SettingFragment.tag;
                    String str38 = settingFragment21.Language;
                    SettingFragment.resetLanguageSelection(settingFragment21);
                    settingFragment21.SELECT_OPT = 2;
                    SettingFragment.highlightSelectedLanguage(settingFragment21);
                    settingFragment21.Language = "zh";
                }
                return;
            // Partner of selector 3; a change to either the index or the code must be made in both
            // cases, or the two views will set different values.
            case 4:
                SettingFragment settingFragment22 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment22.activity)) {
                    String str39 = SettingFragment.tag;
                    String str40 = settingFragment22.Language;
                    SettingFragment.resetLanguageSelection(settingFragment22);
                    settingFragment22.SELECT_OPT = 2;
                    SettingFragment.highlightSelectedLanguage(settingFragment22);
                    settingFragment22.Language = "zh";
                }
                return;
            // Selectors 5 and 6 choose index 3 and code es.
            case 5:
                SettingFragment settingFragment23 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment23.activity)) {
                    String str41 = SettingFragment.tag;
                    String str42 = settingFragment23.Language;
                    SettingFragment.resetLanguageSelection(settingFragment23);
                    settingFragment23.SELECT_OPT = 3;
                    SettingFragment.highlightSelectedLanguage(settingFragment23);
                    settingFragment23.Language = "es";
                }
                return;
            // Same as selector 5: index 3 and es, both set only while the activity is alive.
            case 6:
                SettingFragment settingFragment2 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment2.activity)) {
                    String str = SettingFragment.tag;
                    String str2 = settingFragment2.Language;
                    SettingFragment.resetLanguageSelection(settingFragment2);
                    settingFragment2.SELECT_OPT = 3;
                    SettingFragment.highlightSelectedLanguage(settingFragment2);
                    settingFragment2.Language = "es";
                }
                return;
            // Selectors 7 and 8 choose index 4 and code ar.
            case 7:
                SettingFragment settingFragment3 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment3.activity)) {
                    String str3 = SettingFragment.tag;
                    String str4 = settingFragment3.Language;
                    SettingFragment.resetLanguageSelection(settingFragment3);
                    settingFragment3.SELECT_OPT = 4;
                    SettingFragment.highlightSelectedLanguage(settingFragment3);
                    settingFragment3.Language = "ar";
                }
                return;
            // Partner of selector 7; 8 gives (8 + 1) / 2 = 4 under integer division.
            case 8:
                SettingFragment settingFragment24 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment24.activity)) {
                    String str43 = SettingFragment.tag;
                    String str44 = settingFragment24.Language;
                    SettingFragment.resetLanguageSelection(settingFragment24);
                    settingFragment24.SELECT_OPT = 4;
                    SettingFragment.highlightSelectedLanguage(settingFragment24);
                    settingFragment24.Language = "ar";
                }
                return;
            // Selectors 9 and 10 choose index 5 and code pt.
            case 9:
                SettingFragment settingFragment25 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment25.activity)) {
                    String str45 = SettingFragment.tag;
                    String str46 = settingFragment25.Language;
                    SettingFragment.resetLanguageSelection(settingFragment25);
                    settingFragment25.SELECT_OPT = 5;
                    SettingFragment.highlightSelectedLanguage(settingFragment25);
                    settingFragment25.Language = "pt";
                }
                return;
            // Partner of selector 9; 10 gives 11 / 2 = 5.
            case 10:
                SettingFragment settingFragment26 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment26.activity)) {
                    String str47 = SettingFragment.tag;
                    String str48 = settingFragment26.Language;
                    SettingFragment.resetLanguageSelection(settingFragment26);
                    settingFragment26.SELECT_OPT = 5;
                    SettingFragment.highlightSelectedLanguage(settingFragment26);
                    settingFragment26.Language = "pt";
                }
                return;
            // Selectors 11 and 12 choose index 6 and code ja; 12 gives 13 / 2 = 6 under integer
            // division.
            case 11:
                SettingFragment settingFragment4 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment4.activity)) {
                    String str5 = SettingFragment.tag;
                    String str6 = settingFragment4.Language;
                    SettingFragment.resetLanguageSelection(settingFragment4);
                    settingFragment4.SELECT_OPT = 6;
                    SettingFragment.highlightSelectedLanguage(settingFragment4);
                    settingFragment4.Language = "ja";
                }
                return;
            // Partner of selector 11, with index 6 and code ja.
            case 12:
                SettingFragment settingFragment5 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment5.activity)) {
                    String str7 = SettingFragment.tag;
                    String str8 = settingFragment5.Language;
                    SettingFragment.resetLanguageSelection(settingFragment5);
                    settingFragment5.SELECT_OPT = 6;
                    SettingFragment.highlightSelectedLanguage(settingFragment5);
                    settingFragment5.Language = "ja";
                }
                return;
            // Selector 13 is the last one that follows (s + 1) / 2, giving index 7 and code ms;
            // its partner is 15, because 14 is a dialog case.
            case 13:
                SettingFragment settingFragment6 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment6.activity)) {
                    String str9 = SettingFragment.tag;
                    String str10 = settingFragment6.Language;
                    SettingFragment.resetLanguageSelection(settingFragment6);
                    settingFragment6.SELECT_OPT = 7;
                    SettingFragment.highlightSelectedLanguage(settingFragment6);
                    settingFragment6.Language = "ms";
                }
                return;
            // Only closes the dialog, with no activity liveness check; when dialog is null the tap
            // does nothing.
            case 14:
                // dialog is read through host at click time rather than cached, so a dialog
                // assigned after this listener was built is the one dismissed.
                if (this.host.dialog != null) {
                    this.host.dialog.dismiss();
                    return;
                }
                return;
            // Second ms selector; from here up to 24 the index is s / 2, so 15 gives 7.
            case 15:
                SettingFragment settingFragment7 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment7.activity)) {
                    String str11 = SettingFragment.tag;
                    String str12 = settingFragment7.Language;
                    SettingFragment.resetLanguageSelection(settingFragment7);
                    settingFragment7.SELECT_OPT = 7;
                    SettingFragment.highlightSelectedLanguage(settingFragment7);
                    settingFragment7.Language = "ms";
                }
                return;
            // Selectors 16 and 17 choose index 8 and code ru.
            case 16:
                SettingFragment settingFragment8 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment8.activity)) {
                    String str13 = SettingFragment.tag;
                    String str14 = settingFragment8.Language;
                    SettingFragment.resetLanguageSelection(settingFragment8);
                    settingFragment8.SELECT_OPT = 8;
                    SettingFragment.highlightSelectedLanguage(settingFragment8);
                    settingFragment8.Language = "ru";
                }
                return;
            // Partner of selector 16; 17 / 2 = 8.
            case 17:
                SettingFragment settingFragment9 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment9.activity)) {
                    String str15 = SettingFragment.tag;
                    String str16 = settingFragment9.Language;
                    SettingFragment.resetLanguageSelection(settingFragment9);
                    settingFragment9.SELECT_OPT = 8;
                    SettingFragment.highlightSelectedLanguage(settingFragment9);
                    settingFragment9.Language = "ru";
                }
                return;
            // Selectors 18 and 19 choose index 9 and code fr.
            case 18:
                SettingFragment settingFragment10 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment10.activity)) {
                    String str17 = SettingFragment.tag;
                    String str18 = settingFragment10.Language;
                    SettingFragment.resetLanguageSelection(settingFragment10);
                    settingFragment10.SELECT_OPT = 9;
                    SettingFragment.highlightSelectedLanguage(settingFragment10);
                    settingFragment10.Language = "fr";
                }
                return;
            // Partner of selector 18; 19 / 2 = 9.
            case 19:
                SettingFragment settingFragment11 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment11.activity)) {
                    String str19 = SettingFragment.tag;
                    String str20 = settingFragment11.Language;
                    SettingFragment.resetLanguageSelection(settingFragment11);
                    settingFragment11.SELECT_OPT = 9;
                    SettingFragment.highlightSelectedLanguage(settingFragment11);
                    settingFragment11.Language = "fr";
                }
                return;
            // Selectors 20 and 21 choose index 10 and code de.
            case 20:
                SettingFragment settingFragment12 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment12.activity)) {
                    String str21 = SettingFragment.tag;
                    String str22 = settingFragment12.Language;
                    SettingFragment.resetLanguageSelection(settingFragment12);
                    settingFragment12.SELECT_OPT = 10;
                    SettingFragment.highlightSelectedLanguage(settingFragment12);
                    settingFragment12.Language = "de";
                }
                return;
            // Partner of selector 20; 21 / 2 = 10.
            case 21:
                SettingFragment settingFragment13 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment13.activity)) {
                    String str23 = SettingFragment.tag;
                    String str24 = settingFragment13.Language;
                    SettingFragment.resetLanguageSelection(settingFragment13);
                    settingFragment13.SELECT_OPT = 10;
                    SettingFragment.highlightSelectedLanguage(settingFragment13);
                    settingFragment13.Language = "de";
                }
                return;
            // Selectors 22 and 23 choose index 11 and code te.
            case 22:
                SettingFragment settingFragment14 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment14.activity)) {
                    String str25 = SettingFragment.tag;
                    String str26 = settingFragment14.Language;
                    SettingFragment.resetLanguageSelection(settingFragment14);
                    settingFragment14.SELECT_OPT = 11;
                    SettingFragment.highlightSelectedLanguage(settingFragment14);
                    settingFragment14.Language = "te";
                }
                return;
            // Partner of selector 22; 23 / 2 = 11.
            case 23:
                SettingFragment settingFragment15 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment15.activity)) {
                    String str27 = SettingFragment.tag;
                    String str28 = settingFragment15.Language;
                    SettingFragment.resetLanguageSelection(settingFragment15);
                    settingFragment15.SELECT_OPT = 11;
                    SettingFragment.highlightSelectedLanguage(settingFragment15);
                    settingFragment15.Language = "te";
                }
                return;
            // Selector 24 chooses index 12 and code en; its partner is 26, since 25 sits between
            // them.
            case 24:
                SettingFragment settingFragment16 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment16.activity)) {
                    String str29 = SettingFragment.tag;
                    String str30 = settingFragment16.Language;
                    SettingFragment.resetLanguageSelection(settingFragment16);
                    settingFragment16.SELECT_OPT = 12;
                    SettingFragment.highlightSelectedLanguage(settingFragment16);
                    settingFragment16.Language = "en";
                }
                return;
            // Same dismiss-only behaviour as selector 14; unlike the default branch, it never
            // calls openExactAlarmSettings.
            case 25:
                if (this.host.dialog != null) {
                    this.host.dialog.dismiss();
                    return;
                }
                return;
            // Second en selector; s / 2 would give 13 here, but it stores 12 to match selector 24.
            case 26:
                SettingFragment settingFragment17 = this.host;
                if (ActivityUtils.isActivityAlive(settingFragment17.activity)) {
                    String str31 = SettingFragment.tag;
                    String str32 = settingFragment17.Language;
                    SettingFragment.resetLanguageSelection(settingFragment17);
                    settingFragment17.SELECT_OPT = 12;
                    SettingFragment.highlightSelectedLanguage(settingFragment17);
                    settingFragment17.Language = "en";
                }
                return;
            default:
                // The settings page is opened before the dialog is dismissed, even when no dialog
                // exists (openExactAlarmSettings checks the activity itself).
                SettingFragment settingFragment18 = this.host;
                SettingFragment.openExactAlarmSettings(settingFragment18);
                if (settingFragment18.dialog != null) {
                    settingFragment18.dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
