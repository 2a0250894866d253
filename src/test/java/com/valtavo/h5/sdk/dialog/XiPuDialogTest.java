/*
 * Checks that the tips dialog built by XiPuDialog.Builder shows its texts and reacts to clicks
 * under each of the four sdk_ui values kept in the shared app config. For each value, useLook
 * installs a new config first and show then builds the dialog, so every round renders under the
 * chosen setting. Each round shows a two-button dialog, clicks both buttons, replaces the message
 * with resetView, and then shows a confirm-only dialog.
 */
package com.valtavo.h5.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.valtavo.h5.sdk.TestSupport;
import com.valtavo.h5.sdk.model.XpAppConfigModel;
import com.valtavo.h5.sdk.ui.game.callback.XiPuDialogCallback;
import com.valtavo.h5.sdk.util.H5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiPuDialogTest {

    /**
     * Replaces the global app config with a new model that keeps the current app id and changes
     * only sdk_ui. It must run before show, or the dialog is built under the previous round's
     * setting.
     */
    private static void useLook(int sdkUI) {
        XpAppConfigModel model = new XpAppConfigModel();
        model.setAppId(H5Utils.getAppID());
        model.setSdkUI(sdkUI);
        H5Utils.setXpAppConfigModel(model);
    }

    /**
     * Builds and shows a dialog with a fixed title, content and confirm label. Each callback
     * appends its own name to events, so the list records which buttons fired and in what order.
     * Passing null as cancel gives a dialog with only the confirm button.
     */
    private static XiPuDialog show(Activity activity, String cancel, final List<String> events) {
        XiPuDialog dialog = new XiPuDialog.Builder(activity)
                .setTitleContent("标题")
                .setContent("内容")
                .setCancel(cancel)
                .setConfirm("好的")
                .setXiPuDialogCallback(new XiPuDialogCallback() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        events.add("confirm");
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        events.add("cancel");
                    }
                })
                .build();
        dialog.show();
        return dialog;
    }

    @Test
    public void tipsDialogInEachLook() throws Exception {
        TestSupport.newProcess();
        Activity game = TestSupport.launchAndAnswer();
        // Covers sdk_ui 1 through 4 inclusive. The assertion message carries the value and the
        // visible texts, so a failure names the layout it came from.
        for (int sdkUI = 1; sdkUI <= 4; sdkUI++) {
            useLook(sdkUI);
            List<String> events = new ArrayList<>();
            XiPuDialog dialog = show(game, "稍后", events);
            View root = dialog.getWindow().getDecorView();
            List<String> texts = TestSupport.texts(root);
            String look = "sdk_ui " + sdkUI + ": " + texts;
            assertTrue(look, texts.contains("标题") && texts.contains("内容") && texts.contains("稍后") && texts.contains("好的"));

            // Cancel is clicked before confirm. The "[cancel, confirm]" check shows that each
            // button reaches its own callback in click order, and that the cancel click does not
            // keep the confirm click from arriving.
            TestSupport.click(root, "稍后");
            TestSupport.click(root, "好的");
            assertEquals(look, "[cancel, confirm]", events.toString());

            // resetView swaps the message in place on the same decor view: the new text appears
            // and the old "内容" is gone.
            dialog.resetView("新的提示");
            assertTrue(look, TestSupport.texts(root).contains("新的提示"));
            assertFalse(look, TestSupport.texts(root).contains("内容"));
            dialog.dismiss();

            // 只有确定按钮
            XiPuDialog single = show(game, null, events);
            // A fresh decor view is read, so the texts belong to the confirm-only dialog rather
            // than the one just dismissed.
            texts = TestSupport.texts(single.getWindow().getDecorView());
            // Exactly three texts, one of them "好的", shows that a null cancel label adds no
            // visible button text.
            assertEquals(look, 3, texts.size());
            assertTrue(look, texts.contains("好的"));
            single.dismiss();
        }
    }
}
