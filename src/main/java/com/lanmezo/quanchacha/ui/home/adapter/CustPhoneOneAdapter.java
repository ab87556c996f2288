/*
 * Binds the plain strings of one phone group, one per row, into a layout with two text views.
 * Strings that look like phone numbers go to the coloured title view, and anything else goes to
 * title_desc. For users who are not VIP, every string first passes through mobileEncrypt, which
 * stars out the middle of 11-character numbers. Only the display text changes; the list data keeps
 * the raw strings, which CustPhoneAdapter reads back when a row is tapped.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.regex.Pattern;

public class CustPhoneOneAdapter extends BaseRecyclerAdapter<String, CustPhoneOneAdapter.ViewHolder> {
    public OnclickItemOne onclickItem;

    private String keyword = "";

    public CustPhoneOneAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.phone_item, parent, false);
        return new ViewHolder(inflate);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        String popReomcBean = mList.get(position);
        // These are the same two patterns as in CustPhoneAdapter's tap handler, so a string styled
        // as a number here is also treated as dialable there; both are compiled again on every
        // bind.
        Pattern p = Pattern.compile("^1\\d{10}$|^(0\\d{2,3}-?|\\(0\\d{2,3}\\))?[1-9]\\d{4,7}(-\\d{1,8})?$");
        Pattern p1 = Pattern.compile("[0-9]*");

        if (popReomcBean != null && !popReomcBean.isEmpty()) {
            UserBean userBean = ConantPalmer.getUserBean();

            // Each branch sets the visibility of both views, so a recycled row does not keep the
            // layout of the entry it showed before.
            if (userBean.isVip()) {
                if (p1.matcher(popReomcBean).matches() || p.matcher(popReomcBean).matches()) {
                    holder.title.setText(popReomcBean);
                    holder.title.setTextColor(ToolUtils.showColor(context, R.color.appColor));
                    holder.title.setVisibility(View.VISIBLE);
                    holder.title_desc.setVisibility(View.GONE);
                } else {
                    holder.title.setVisibility(View.GONE);
                    holder.title_desc.setVisibility(View.VISIBLE);
                    holder.title_desc.setText(popReomcBean);
                }
            }else{
                // non-VIP users only see masked numbers
                if (p1.matcher(popReomcBean).matches() || p.matcher(popReomcBean).matches()) {
                    holder.title.setText(mobileEncrypt(popReomcBean));
                    holder.title.setTextColor(ToolUtils.showColor(context, R.color.appColor));
                    holder.title.setVisibility(View.VISIBLE);
                    holder.title_desc.setVisibility(View.GONE);
                } else {
                    holder.title.setVisibility(View.GONE);
                    holder.title_desc.setVisibility(View.VISIBLE);
                    holder.title_desc.setText(mobileEncrypt(popReomcBean));
                }
            }

        } else {
            // A null or empty entry leaves the title view hidden.
            holder.title.setVisibility(View.GONE);
        }
    }
    /**
     * Masks 11-character strings by keeping the first three and last four digits, so 13812345678
     * becomes 138****5678. An 11-character string that is not all digits finds no match and comes
     * back unchanged. Strings shorter than 11 characters are returned as they are, and mobile must
     * not be null because length() is called on it.
     */
    public static String mobileEncrypt(String mobile) {
        if(mobile.length()==11)
        {
            return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        else if(mobile.length()>11)
        {
            return mobile.replaceAll("/0\\d{2}-\\d{7,8}/", "$1****$2");
        }
        else
        {
            return mobile;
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
        private final TextView title_desc;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            title_desc = itemView.findViewById(R.id.title_desc);

        }
    }
}
