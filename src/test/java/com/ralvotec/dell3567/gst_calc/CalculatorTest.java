/*
 * Robolectric tests that drive MainActivity by clicking its keys and then check the screen text,
 * the saved database rows, the toasts, the clipboard, the started intents and the History screen.
 * A fresh activity is built before each test. Keys are found by their label, never by their id, so
 * the tests follow the layout's wording. Rows are read straight from DatabaseHelper, and History
 * is built from the intent that MainActivity starts.
 */
package com.ralvotec.dell3567.gst_calc;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the runnables posted to the main thread, such as the ad banner callbacks, so the
        // tests see the screen after they have settled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the keys that carry these words, as the layout labels them. */
    private void press(String... words) {
        for (String word : words) {
            // Each id from bt1 to bt30 must exist in the layout. Every button whose label matches
            // is clicked, so two keys with the same label would both fire.
            for (int i = 1; i <= 30; i++) {
                Button key = main.findViewById(main.getResources().getIdentifier("bt" + i, "id", main.getPackageName()));
                if (key.getText().toString().equals(word)) {
                    key.performClick();
                }
            }
        }
    }

    private String text(int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Input, Result, GST and GST_PER of each saved row. */
    private List<List<String>> history() {
        List<List<String>> rows = new ArrayList<>();
        Cursor res = new DatabaseHelper(main).getAllData();
        while (res.moveToNext()) {
            // Column 0 is skipped, and columns 1 to 4 are read in the order the javadoc gives.
            rows.add(Arrays.asList(res.getString(1), res.getString(2), res.getString(3), res.getString(4)));
        }
        res.close();
        return rows;
    }

    private History openHistory() {
        main.findViewById(R.id.historysymbol).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds
        // History itself from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(History.class.getName(), intent.getComponent().getClassName());
        History history = Robolectric.buildActivity(History.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }

    @Test
    public void startSizesTheScreenFromTheDisplayAndDropsTheLoadingOverlay() {
        DisplayMetrics metrics = new DisplayMetrics();
        main.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The sizes scale from a 1280×720 design: on a display 1280 pixels high the box is 620
        // pixels, and on one 720 wide the input is 650.
        assertEquals(metrics.heightPixels * 620 / 1280, main.findViewById(R.id.relative_cal).getLayoutParams().height);
        assertEquals(metrics.widthPixels * 650 / 720, main.findViewById(R.id.text9).getLayoutParams().width);
        assertEquals(View.GONE, main.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void facebookBannerFailsOverToTheUnityBannerOnBothScreens() {
        ViewGroup banner = main.findViewById(R.id.banner_fb);
        assertEquals(2, banner.getChildCount());
        // The second child is the "Ad" TextView that UnityBanners.loadBanner hands to its
        // listener, and the input is expected to move down by the scaled height of 70.
        assertEquals("Ad", ((TextView) banner.getChildAt(1)).getText().toString());
        ViewGroup.MarginLayoutParams input = (ViewGroup.MarginLayoutParams) main.findViewById(R.id.text9).getLayoutParams();
        assertEquals(commonclass.getInstance().getHeight(70), input.topMargin);

        ViewGroup historyBanner = openHistory().findViewById(R.id.banner_fb);
        assertEquals(2, historyBanner.getChildCount());
    }

    @Test
    public void typingShowsTheLiveResult() {
        press("1", "2", "+", "3");
        // The input text always starts with a space; 12+3 is evaluated live as 15.0.
        assertEquals(" 12+3", text(R.id.text9));
        assertEquals("15.0", text(R.id.text6));
        assertEquals("TOTAL", text(R.id.text3));
    }

    @Test
    public void equalsReplacesTheInputAndSavesThePair() {
        press("1", "2", "*", "3", "=");
        assertEquals("36.0", text(R.id.text9));
        assertEquals("36.0", text(R.id.text6));
        // A plain calculation saves null for both the GST and the rate.
        assertEquals(Arrays.asList(Arrays.asList(" 12*3", "36.0", null, null)), history());
    }

    @Test
    public void deleteDropsTheLastCharacterAndClearEmptiesAll() {
        press("4", "5", "/", "9", "DEL");
        assertEquals(" 45/", text(R.id.text9));
        press("9", "C");
        assertEquals(" ", text(R.id.text9));
        assertEquals(" ", text(R.id.text6));
    }

    @Test
    public void deleteRunsDownToTheEmptyState() {
        // DEL on " 7" leaves " ", a second DEL leaves "", and a third DEL on "" resets the text to
        // " ".
        press("7", "DEL");
        assertEquals(" ", text(R.id.text9));
        press("DEL");
        assertEquals("", text(R.id.text9));
        press("DEL");
        assertEquals(" ", text(R.id.text9));
        press("8");
        assertEquals("8.0", text(R.id.text6));
    }

    @Test
    public void percentDividesTheLiveResultOrIsAppendedOnce() {
        // With an operator present, % divides the live result: 50+50 is 100, and 100 / 100 is 1.0.
        // Without one, a second % is ignored; after = it gives 2-5 = -3, and -3 / 100 = -0.03.
        press("5", "0", "+", "5", "0", "%");
        assertEquals("1.0", text(R.id.text9));
        press("C", "5", "0", "%", "%");
        assertEquals(" 50%", text(R.id.text9));
        press("C", "2", "-", "5", "=", "%");
        assertEquals("-0.03", text(R.id.text9));
        press("C", "-", "%");
        assertEquals(" -", text(R.id.text9));
    }

    @Test
    public void addGstSplitsTheTaxAndSavesTheRate() {
        press("1", "0", "0", "+18%");
        // 18% on 100 is 18, split into 9 and 9, for a total of 118. SGST and CGST each show half
        // the rate.
        assertEquals("SGST [9.0%]", text(R.id.text1));
        assertEquals("9.0", text(R.id.text4));
        assertEquals("9.0", text(R.id.text8));
        assertEquals("18.0", text(R.id.text5));
        assertEquals("118.0", text(R.id.text6));
        assertEquals(View.VISIBLE, main.findViewById(R.id.text7).getVisibility());
        assertEquals(Arrays.asList(Arrays.asList(" 100", "118.0", "18.0", "18%")), history());
    }

    @Test
    public void removeGstSplitsTheTaxAndSavesTheRate() {
        // Removing 18% from 118 gives the base 118 / 1.18 = 100, so the tax is 18, split 9 and 9.
        press("1", "1", "8", "-18%");
        assertEquals("CGST [-9.0%]", text(R.id.text7));
        assertEquals("9.0", text(R.id.text4));
        assertEquals("9.0", text(R.id.text8));
        assertEquals("18.0", text(R.id.text5));
        assertEquals("100.0", text(R.id.text6));
        assertEquals(Arrays.asList(Arrays.asList(" 118", "100.0", "18.0", "-18%")), history());
    }

    @Test
    public void taxArithmeticSplitsInHalvesAndTaxesNegativeAmountsAsZero() {
        // 200 × 28% is 56, and its half is 28. 105 with 5% removed is 100 + 5, so 2.5 each. A
        // negative amount is taxed as 0.
        main.countgst(200, 28);
        assertEquals(56.0, main.gst1, 1e-9);
        assertEquals("28.0", text(R.id.text8));
        main.removegst(105, 5);
        assertEquals(5.0, main.gst1, 1e-9);
        assertEquals("2.5", text(R.id.text4));
        main.countgst(-10, 5);
        assertEquals(0.0, main.gst1, 1e-9);
        assertEquals("0.0", text(R.id.text5));
    }

    @Test
    public void taxKeysTakeTheLiveResultWhenTheInputHoldsAnOperator() {
        // When the input holds an operator, the live result 100 is taxed and saved as the input
        // instead of the typed text. A negative result of -3 gets 0 tax.
        press("5", "0", "+", "5", "0", "+5%");
        assertEquals("105.0", text(R.id.text6));
        assertEquals(" 50+50", text(R.id.text9));
        assertEquals(Arrays.asList(Arrays.asList("100.0", "105.0", "5.0", "5%")), history());
        press("C", "2", "-", "5", "=", "+18%");
        assertEquals("-3.0", text(R.id.text6));
        assertEquals("0.0", text(R.id.text5));
    }

    @Test
    public void taxKeysOnAnEmptyInputOnlyAskForAValue() {
        press("+28%");
        assertEquals("please enter the value", ShadowToast.getTextOfLatestToast());
        press("-3%", "DEL", "+18%", "C", "-", "-5%");
        // Four toasts, one for each tax key, because " ", "" and " -" all count as empty.
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(history().isEmpty());
    }

    @Test
    public void operatorsAndDotsFollowTheInputRules() {
        // Operators and dots are ignored on the empty input. A repeated dot in "1.2" is dropped,
        // and "*" replaces the "+" before it, so 1.2 × 3.5 = 4.2.
        press("+", "*", "/", ".");
        assertEquals(" ", text(R.id.text9));
        press("DEL", "+", "*", "/", "%");
        assertEquals("", text(R.id.text9));
        press("C", "1", ".", "2", ".", "+", "*", "3", ".", "5");
        assertEquals(" 1.2*3.5", text(R.id.text9));
        assertEquals("4.2", text(R.id.text6));
    }

    @Test
    public void copyPutsTheInputAndTheFourRowsOnTheClipboard() {
        press("1", "0", "0", "+18%");
        main.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        String tabs = "\t\t\t\t\t\t\t\t";
        // The clip holds a newline, the input, a blank line, then four rows of label, eight tabs
        // and value. The GST row shows the full rate, while SGST and CGST show half.
        assertEquals("\n 100\n\nSGST [9.0%]" + tabs + "9.0\nCGST [9.0%]" + tabs + "9.0\nGST  [18%]" + tabs
                + "18.0\nTOTAL" + tabs + "118.0\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareStartsAChooserWithTheShareText() {
        main.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text ends with "?id=" followed by the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.ralvotec.dell3567.gst_calc"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshotSavesTheWindowAsAJpeg() throws Exception {
        main.findViewById(R.id.screen_short).performClick();
        File shot = new File(main.getDir("imageDir", Context.MODE_PRIVATE), "profile.jpg");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        byte[] jpeg = Files.readAllBytes(shot.toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(main.getWindow().getDecorView().getWidth(), options.outWidth);
    }

    @Test
    public void dragButtonsHideAndShowThePanel() {
        main.findViewById(R.id.dragdown).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.linear3).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageButton).getVisibility());
        main.findViewById(R.id.imageButton).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imageButton).getVisibility());
    }

    @Test
    public void historyListsGstRowsWithTheirRateAndPlainRowsWithout() {
        // Rows are listed in the order they were saved, so row 0 is the GST calculation.
        press("1", "0", "0", "+18%", "C", "2", "+", "3", "=");
        ListView list = openHistory().findViewById(R.id.historyview);
        assertEquals(2, list.getAdapter().getCount());

        View gstRow = list.getAdapter().getView(0, null, list);
        assertEquals(" 100", text(gstRow, R.id.valuedata));
        assertEquals("18%", text(gstRow, R.id.gst_perdata));
        assertEquals("18.0", text(gstRow, R.id.gst_total));
        assertEquals("118.0", text(gstRow, R.id.total_value));
        assertEquals(View.VISIBLE, gstRow.findViewById(R.id.GST).getVisibility());

        View plainRow = list.getAdapter().getView(1, null, list);
        assertEquals("5.0", text(plainRow, R.id.total_value));
        // Plain rows, which were saved with a null rate, hide the rate views.
        assertEquals(View.GONE, plainRow.findViewById(R.id.gst_perdata).getVisibility());
        assertEquals(View.GONE, plainRow.findViewById(R.id.GST_PER).getVisibility());
    }

    @Test
    public void clearHistoryEmptiesTheTableAndTheList() {
        press("2", "+", "3", "=");
        History history = openHistory();
        history.findViewById(R.id.clear).performClick();
        // The toast must match the app's text character for character, including its leading
        // space.
        assertEquals(" Your histort Has been cleared..", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) history.findViewById(R.id.historyview)).getAdapter().getCount());
        assertTrue(history().isEmpty());
    }

    @Test
    public void emptyHistoryAnswersWithAToast() {
        openHistory();
        assertEquals(" You Have No History", ShadowToast.getTextOfLatestToast());
    }
}
