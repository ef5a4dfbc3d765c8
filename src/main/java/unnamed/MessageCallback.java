/*
 * Logs and decodes a reply for MessageActivity. The decode result is discarded and nothing in the
 * activity changes, and a failed request does nothing.
 */
package unnamed;

import com.example.dezhiwkc.jsonfor.JsonForIsMessageNew;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.user.MessageActivity;
import com.example.dezhiwkc.utils.P;

public class MessageCallback implements ICallBack {
	
	final MessageActivity activity;

	public MessageCallback(MessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailed(Integer error) {
		
	}
	
	@Override
	public void onSuccess(String data) {
		P.systemOut("是否有信息--->" + data);
			
		JsonForIsMessageNew jsonForIsMessageNew = new JsonForIsMessageNew();
		jsonForIsMessageNew.decodeVido(data);
		
		
	}
	
}
