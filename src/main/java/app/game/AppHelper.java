package app.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalriTo.R;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's own helpers: screens, layouts, the cost dialog and the score encryption.
 */
public class AppHelper {

    // the cost dialog on screen, closed by its buttons
    public static AlertDialog costDialog;

    public static void startActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    public static View inflate(Context context, int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    // shows the message with a confirm button that runs the callback and a cancel button
    public static void showCostDialog(Context context, String message, Callback callback) {
        View view = inflate(context, R.layout.dialog_cost);
        ((TextView) view.findViewById(R.id.text_cost_message)).setText(message);
        view.findViewById(R.id.btn_cost_ok).setOnClickListener(new DismissAndCallbackClickListener(callback, context));
        view.findViewById(R.id.btn_cost_cancel).setOnClickListener(new DismissClickListener(context));
        costDialog = new AlertDialog.Builder(context).setView(view).create();
        costDialog.show();
    }

    // AES/CBC/PKCS5Padding with the given key and the IV "1234560617abcdef"
    public static byte[] encrypt(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec("1234560617abcdef".getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
