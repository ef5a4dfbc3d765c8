/*
 * ClearCacheClickListener posts this to the UI thread, where it shows the cache-cleared toast
 * using that listener's activity.
 */
package unnamed;

import com.example.dezhiwkc.utils.TispToastFactory;

class ClearCacheToastRunnable implements Runnable {
    final ClearCacheClickListener owner;

    ClearCacheToastRunnable(ClearCacheClickListener listener) {
        this.owner = listener;
    }

    public void run() {
        TispToastFactory.getToast(this.owner.activity, "清除缓存成功").show();
    }
}
