/*
 * Holds the row views of one collection list item so the adapter can reuse them; the constructor
 * does not set the four public view fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.dezhiwkc.collection_watch.AllCollection_Adapter;

public class CollectionViewHolder {
	
	public TextView nameView;
	public TextView infoView;
	public RadioButton checkBox;
	public ImageView thumbView;
	
	final AllCollection_Adapter owner;
	
	public CollectionViewHolder (AllCollection_Adapter owner){
		this.owner=owner;	
	}
}
