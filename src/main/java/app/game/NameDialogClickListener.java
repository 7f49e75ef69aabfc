/*
 * Handles the confirm press of the nickname dialog. It reads and trims the text in edit_name and
 * rejects it with a long toast when Index.isNameInvalid says so. Otherwise it saves the name under
 * "name" in the private preferences, copies it to SongCatalog.playerName and starts MainActivity.
 */
package app.game;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalriTo.Index;
import com.zalriTo.MainActivity;
import com.zalriTo.R;

public class NameDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final Index index;
    public final View item;

    public NameDialogClickListener(Index index, View item) {
        this.index = index;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = ((EditText) item.findViewById(R.id.edit_name)).getText().toString().trim();
        // An empty name or one with a symbol is refused and nothing is stored.
        if (name.length() == 0 || Index.isNameInvalid(index, name)) {
            Toast.makeText(index, "暱稱不可空白或含有符號", Toast.LENGTH_LONG).show();
            return;
        }
        SharedPreferences.Editor editor = index.getSharedPreferences("DATA_FILE_NAME", Context.MODE_PRIVATE).edit();
        editor.putString("name", name);
        // commit writes synchronously, so the name is stored before the game screen starts.
        editor.commit();
        SongCatalog.playerName = name;
        // The menu stays open under the game.
        AppHelper.startActivity(index, MainActivity.class);
    }
}
