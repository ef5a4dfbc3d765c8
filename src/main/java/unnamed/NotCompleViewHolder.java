/*
 * Holds the views of one row in the unfinished-download list together with the adapter that owns
 * the row; it keeps references only and has no behaviour.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.dezhiwkc.download.NotComple_Adapter;

/**
 * 未完成的下载列表适配器中的视图容器
 *
 */
public class NotCompleViewHolder {
    /** 缩略图 */
    public ImageView thumbView;
    /** 标题 */
    public TextView titleView;
    /** 已下载大小 */
    public TextView sizeView;
    /** 总大小 */
    public TextView totalSizeView;
    /** 下载进度 */
    public ProgressBar progressBar;
    public RadioButton radioButton;
    public ImageView stateIcon;
    /**
     * Owning adapter, set once at construction.
     */
    final NotComple_Adapter adapter;

    public NotCompleViewHolder(NotComple_Adapter adapter) {
        this.adapter = adapter;
    }
}
