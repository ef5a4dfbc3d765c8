/*
 * Handles taps on a completed-download row in two modes. While editing, a tap toggles the item's
 * checked flag, moves the selected count by one, and updates the delete button and the select-all
 * label to match. Otherwise it records the video's id and title in Global and decrypts a dotted
 * copy of the file back to the original path. It then starts VideoViewPlayingActivity on that path
 * with request code 200.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.VideoViewPlayingActivity;
import com.example.dezhiwkc.download.CompleteFragment;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.SimpleCrypto;
import com.example.dezhiwkc.utils.TestUtil;

import java.io.File;

//handle display video control in normal state and list item checkbox state
public class CompleteItemClickListener implements AdapterView.OnItemClickListener {

    final CompleteFragment fragment;

    public CompleteItemClickListener(CompleteFragment completeFragment) {
        this.fragment = completeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        if (CompleteFragment.isEditing()) {

            DownloadInfo download_info = CompleteFragment.getDataList(fragment).get(position);
            if (download_info.isChecked()) {
                download_info.setChecked(false);
                // The count moves by one from its current value rather than being recounted from
                // the list.
                CompleteFragment.setSelectedCount(fragment, CompleteFragment.getSelectedCount(fragment) - 1);
            } else {
                download_info.setChecked(true);
                CompleteFragment.setSelectedCount(fragment, CompleteFragment.getSelectedCount(fragment) + 1);
            }

            // The label reads "删除" (delete) at zero and "删除(n)" otherwise; three selected gives
            // "删除(3)".
            CompleteFragment.getDeleteButton(fragment).setText(
                    CompleteFragment.getSelectedCount(fragment) == 0 ? "删除" : "删除("
                            + CompleteFragment.getSelectedCount(fragment) + ")");

            // Zero selected gives the inactive background and "全选" (select all). All selected
            // switches the select-all button to "取消全选" (deselect all). A partial count keeps "全选"
            // with the active background.
            if (CompleteFragment.getSelectedCount(fragment) == 0) {
                CompleteFragment.getDeleteButton(fragment)
                        .setBackgroundResource(R.drawable.down_delete_notclick);
                CompleteFragment.getSelectAllButton(fragment).setText("全选");
            } else if (CompleteFragment.getSelectedCount(fragment) == CompleteFragment.getDataList(fragment).size()) {

                CompleteFragment.getSelectAllButton(fragment)
                        .setText("取消全选");
                CompleteFragment.getDeleteButton(fragment)
                        .setBackgroundResource(R.drawable.down_delete_bg1);
            } else if (CompleteFragment.getSelectedCount(fragment) != CompleteFragment.getDataList(fragment).size()) {

                CompleteFragment.getSelectAllButton(fragment).setText("全选");
                CompleteFragment.getDeleteButton(fragment)
                        .setBackgroundResource(R.drawable.down_delete_bg1);
            } else {
                CompleteFragment.getDeleteButton(fragment)
                        .setBackgroundResource(R.drawable.down_delete_bg1);
            }

            CompleteFragment.getAdapter(fragment).notifyDataSetChanged();

        } else {
            // play video

            DownloadInfo info = CompleteFragment.getDataList(fragment).get(position);

            String path = info.getPath();

            // Set before the decrypt step, so these globals are updated even if decryption fails.
            Global.VIDEOID = info.getVideoid();
            Global.VIDEONAME = info.getTitle();

            // decrypt file

            StringBuffer des = new StringBuffer(path);

            // Inserts a dot after the last slash, so /sdcard/v/a.mp4 becomes /sdcard/v/.a.mp4.
            // With no slash, lastIndexOf is -1 and the dot goes at the front.
            int lastIndexOf = des.lastIndexOf("/");
            des.insert(lastIndexOf + 1, ".");
            String dees = des.toString();
            try {
                // Reads the dotted file and decrypts it with a fixed key. Any exception is only
                // printed, and the player still starts afterwards.
                String unEncrypt = SimpleCrypto.decrypt("CRYPTO_KEY_PLACEHOLDER",
                        TestUtil.readFile(new File(dees)));
                // The directory part ends at the last slash. The +2 skips both that slash and the
                // inserted dot, so ".a.mp4" is written back as "a.mp4".
                TestUtil.writeFile(unEncrypt,
                        dees.substring(0, dees.lastIndexOf("/") + 1),
                        dees.substring(dees.lastIndexOf("/") + 2));
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(fragment.getActivity(),
                    VideoViewPlayingActivity.class);
            intent.setData(Uri.parse(path));
            intent.putExtra("vtime", "-1");
            fragment.startActivityForResult(intent, 200);
        }

    }

}
