package unnamed;

import android.widget.CompoundButton;

import com.example.dezhiwkc.download.Complete_Adapter;

public class CompleteAdapterCheckListener implements CompoundButton.OnCheckedChangeListener {

    final Complete_Adapter adapter;

    public CompleteAdapterCheckListener(Complete_Adapter completeAdapter) {
        this.adapter = completeAdapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            Complete_Adapter.getCurrentItem(adapter).setChecked(
                    true);
        } else {
            Complete_Adapter.getCurrentItem(adapter).setChecked(
                    false);
        }

        Complete_Adapter.getItemClickListener(adapter).onShowItemClickListener(
                Complete_Adapter.getCurrentItem(adapter));
    }
}
