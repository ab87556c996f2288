/*
 * Shows company phone groups as a list of headed sections, each holding its own nested
 * RecyclerView driven by a CustPhoneOneAdapter. bindHolder takes one CompanyPhoneBean per row,
 * shows its name as the heading and hands its value list to the nested adapter, which formats and
 * masks each entry. Taps on a nested entry are handled in the ViewHolder. The tapped string is
 * read back from the nested adapter's data and checked against phone patterns. For VIP users it is
 * dialed once a call permission request completes, and any other string is shown as a toast.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.search.CompanyPhoneBean;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.regex.Pattern;

public class CustPhoneAdapter extends BaseRecyclerAdapter<CompanyPhoneBean, CustPhoneAdapter.ViewHolder> {
    public OnclickItemOne onclickItem;

    private String keyword = "";

    public CustPhoneAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.activity_company_phone_item, parent, false);
        return new ViewHolder(inflate);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyPhoneBean phoneGroup = mList.get(position);

        // Rows with null values, or a null or empty name, hide the heading and the nested list.
        {
            UserBean userBean = ConantPalmer.getUserBean();
            userBean.isVip();

            // A row needs both a value list and a non-empty name. The row is hidden rather than
            // skipped because holders are recycled: a holder reused after a valid group would
            // otherwise keep its old heading and nested entries, so setData(null) clears those
            // entries as well.
            if (phoneGroup.getVlues() == null || phoneGroup.getName() == null || phoneGroup.getName().isEmpty()) {
                holder.recycler_phone_item.setVisibility(View.GONE);
                holder.title.setVisibility(View.GONE);
                holder.remoLabelAdapter.setData(null);
            } else {
                // Visibility is switched back on here for the same recycling reason, since this
                // holder may last have shown a hidden group.
                holder.recycler_phone_item.setVisibility(View.VISIBLE);
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(phoneGroup.getName());
                holder.remoLabelAdapter.setData(phoneGroup.getVlues());

            }
        }

    }


    public void setOnclickItemOne(OnclickItemOne onclickItem) {
        this.onclickItem = onclickItem;
    }

    public interface OnclickItemOne {
        void onItem(CommonType body);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        /**
         * Created once per holder and kept for its lifetime; each bind only swaps the data it
         * shows.
         */
        private CustPhoneOneAdapter remoLabelAdapter;
        private final RecyclerView recycler_phone_item;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);

            recycler_phone_item = itemView.findViewById(R.id.recycler_phone_item);
            // Each nested list gets its own vertical LinearLayoutManager, because RecyclerView
            // does not allow one layout manager to be shared by two lists.
            recycler_phone_item.setLayoutManager(new LinearLayoutManager(context));
            remoLabelAdapter = new CustPhoneOneAdapter(context, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View view, int position) {
                    // Reads the raw stored string rather than the text on screen, so a VIP call
                    // uses the full number even where the display is masked by
                    // CustPhoneOneAdapter.
                    String s = remoLabelAdapter.  getData().get(position);

                    // Matches either an 11-digit string starting with 1, or a landline form. The
                    // landline form has an optional area code of 0 plus two or three digits,
                    // written with an optional hyphen or in parentheses. It is followed by five to
                    // eight digits not starting with 0 and an optional hyphen with one to eight
                    // extension digits; for example 010-12345678 matches.
                    Pattern p = Pattern.compile("^1\\d{10}$|^(0\\d{2,3}-?|\\(0\\d{2,3}\\))?[1-9]\\d{4,7}(-\\d{1,8})?$");


                    // Matches any all-digit string, and also the empty string, which the check
                    // below excludes first.
                    Pattern p1 = Pattern.compile("[0-9]*");
                    if (s != null && !s.isEmpty()){
                        if (p1.matcher(s).matches() || p.matcher(s).matches()){
                            UserBean userBean =  ConantPalmer.getUserBean();
                            // ToolUtils.callPhone runs inside the PermissionUtils callback rather
                            // than directly. The context is cast to Activity, so this adapter must
                            // be built with an Activity context or the tap throws
                            // ClassCastException.
                            if (userBean.isVip()) {
                                PermissionUtils.newInstance().requestPermission(context, ConantPalmer.CALL_PHONE, 1, code -> {
                                    ToolUtils.callPhone((Activity) context,s.toString().trim());
                                });
                            }else{
                                ToastUtils.showToast("开通VIP解锁拨打电话功能");
                            }
                        }else{
                            // Text that fits neither pattern is shown in a toast instead of being
                            // dialed.
                            ToastUtils.showToast(s);
                        }
                    }
                }
            });
            recycler_phone_item.setAdapter(remoLabelAdapter);



        }
    }
}
