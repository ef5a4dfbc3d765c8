/*
 * Handles a tap on a coupon row. It stores the tapped coupon's id and money, then recomputes the
 * total for the current member period. Periods 1, 2 and 3 use the one-, six- and twelve-month
 * price. It then fills the coupon and discount labels, hides the list, and records the dropdown
 * state and selected index. The tapped coupon is read from getFilteredCoupons. The price step
 * reads a list rebuilt by filterCouponsOf over getAllCoupons at the same position. Both lists must
 * keep the same order for the total to match the chosen coupon.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.example.dezhiwkc.entity.MyPackage_CardInfo;
import com.example.dezhiwkc.user.OpenMemberActivity;
import com.example.dezhiwkc.utils.P;

import java.util.List;

public class CardItemClickListener implements AdapterView.OnItemClickListener {
    final OpenMemberActivity activity;

    public CardItemClickListener(OpenMemberActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the filtered list directly, so a position outside it throws before any
        // state is changed.
        OpenMemberActivity.setCouponId(this.activity, OpenMemberActivity.getFilteredCoupons(this.activity).get(position).getId());
        OpenMemberActivity.setSelectedCouponMoney(this.activity, OpenMemberActivity.invokeToInt(OpenMemberActivity.getFilteredCoupons(this.activity).get(position).getMoney()));
        // A period other than 1, 2 or 3 skips the price update. The labels and selection below are
        // still set.
        switch (OpenMemberActivity.getMemberPeriod(this.activity)) {
            case 1:
                List<MyPackage_CardInfo> filteredCoupons = OpenMemberActivity.filterCouponsOf(this.activity, OpenMemberActivity.getAllCoupons(this.activity));
                // An empty filtered list shows the full one-month price and hides the coupon
                // container.
                if (filteredCoupons.size() == 0) {
                    OpenMemberActivity.getTotalPriceText(this.activity).setText(OpenMemberActivity.getPrice1Month());
                    OpenMemberActivity.getCouponContainer(this.activity).setVisibility(View.GONE);
                    break;
                } else {
                    // The total is the price minus the coupon money, both converted with
                    // invokeToInt. For example, price "30" and coupon "5" show "25".
                    OpenMemberActivity.getTotalPriceText(this.activity).setText(String.valueOf(OpenMemberActivity.invokeToInt(OpenMemberActivity.getPrice1Month()) - OpenMemberActivity.invokeToInt(filteredCoupons.get(position).getMoney())));
                    OpenMemberActivity.getCouponContainer(this.activity).setVisibility(View.VISIBLE);
                    break;
                }
            case 2:
                // Same steps as period 1, but against the six-month price.
                List<MyPackage_CardInfo> filteredCoupons2 = OpenMemberActivity.filterCouponsOf(this.activity, OpenMemberActivity.getAllCoupons(this.activity));
                if (filteredCoupons2.size() == 0) {
                    OpenMemberActivity.getTotalPriceText(this.activity).setText(OpenMemberActivity.getPrice6Month());
                    OpenMemberActivity.getCouponContainer(this.activity).setVisibility(View.GONE);
                    break;
                } else {
                    OpenMemberActivity.getTotalPriceText(this.activity).setText(String.valueOf(OpenMemberActivity.invokeToInt(OpenMemberActivity.getPrice6Month()) - OpenMemberActivity.invokeToInt(filteredCoupons2.get(position).getMoney())));
                    OpenMemberActivity.getCouponContainer(this.activity).setVisibility(View.VISIBLE);
                    break;
                }
            case 3:
                // Same steps as period 1, but against the twelve-month price.
                List<MyPackage_CardInfo> filteredCoupons3 = OpenMemberActivity.filterCouponsOf(this.activity, OpenMemberActivity.getAllCoupons(this.activity));
                if (filteredCoupons3.size() == 0) {
                    OpenMemberActivity.getTotalPriceText(this.activity).setText(OpenMemberActivity.getPrice12Month());
                    OpenMemberActivity.getCouponContainer(this.activity).setVisibility(View.GONE);
                    break;
                } else {
                    OpenMemberActivity.getTotalPriceText(this.activity).setText(String.valueOf(OpenMemberActivity.invokeToInt(OpenMemberActivity.getPrice12Month()) - OpenMemberActivity.invokeToInt(filteredCoupons3.get(position).getMoney())));
                    OpenMemberActivity.getCouponContainer(this.activity).setVisibility(View.VISIBLE);
                    break;
                }
        }
        // The coupon label wraps the raw money string in fixed text, and the discount label gets
        // the raw string unchanged.
        OpenMemberActivity.getCouponText(this.activity).setText("优惠" + OpenMemberActivity.getFilteredCoupons(this.activity).get(position).getMoney() + "元");
        OpenMemberActivity.getDiscountText(this.activity).setText(OpenMemberActivity.getFilteredCoupons(this.activity).get(position).getMoney());
        OpenMemberActivity.getCouponList(this.activity).setVisibility(View.GONE);
        // Dropdown state 1 is set together with hiding the list, so the two stay in step.
        OpenMemberActivity.setDropdownState(this.activity, 1);
        // The index is stored last, and the log line below reads it back.
        OpenMemberActivity.setSelectedCouponIndex(this.activity, position);
        P.systemOut("点击了-------》" + OpenMemberActivity.getSelectedCouponIndex(this.activity));
    }
}
