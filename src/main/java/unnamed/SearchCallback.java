/*
 * Handles the search request's reply for SearchActivity. A decoded reply stores the result list;
 * if the list is non-empty it shows the result count and posts 100, and the handler then copies
 * the results into the shown list. A rejected reply is routed by its server message: the
 * no-courses message posts 400, the two session messages open an alert tied to the activity's
 * handler, and anything else only ends loading. Every path, including a failed request, closes the
 * loading dialog if one exists.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.SearchActivity;
import com.example.dezhiwkc.jsonfor.JsonForSearch;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class SearchCallback implements PostManager.ICallBack {
	final SearchActivity activity;
	public SearchCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(Integer error) {
		TispToastFactory.getToast(activity,Err.formatError(error)).show();
		if(SearchActivity.getLoadingDialog(activity)!=null){
			SearchActivity.getLoadingDialog(activity).close();
		}
	}

	@Override
	public void onSuccess(String response) {
		P.systemOut("搜索内容----->"+response);
		JsonForSearch search=new JsonForSearch();
		if(search.decodeVido(response)){
			SearchActivity.setSearchResults(activity, search.getData_list());
			// An empty result list posts nothing, so the shown results and views from the previous
			// search stay as they were.
			if(SearchActivity.getSearchResults(activity).size()!=0){
				SearchActivity.getResultCountLayout(activity).setVisibility(View.VISIBLE);
				// The count is turned into a String because setText with an int would treat the
				// number as a resource id.
				SearchActivity.getResultCountText(activity).setText(SearchActivity.getSearchResults(activity).size()+"");
				activity.handler.sendEmptyMessage(100);
			}
			if(SearchActivity.getLoadingDialog(activity)!=null){
				SearchActivity.getLoadingDialog(activity).close();
			}
		}else{
			if(search.getMsg().equals("搜索内容下没有课程")){
				activity.handler.sendEmptyMessage(400);
				if(SearchActivity.getLoadingDialog(activity)!=null){
					SearchActivity.getLoadingDialog(activity).close();
				}
			}else if(search.getMsg().equals("你的帐号已在其它设备上登录")||search.getMsg().equals("登录超时")){
				if(SearchActivity.getLoadingDialog(activity)!=null){
					SearchActivity.getLoadingDialog(activity).close();
				}
				MyUtil.showMyAlertDialog(activity,search.getMsg(), activity.handler);
			}else{
				if(SearchActivity.getLoadingDialog(activity)!=null){
					SearchActivity.getLoadingDialog(activity).close();
				}
			}
			
		}
		
	}
}
