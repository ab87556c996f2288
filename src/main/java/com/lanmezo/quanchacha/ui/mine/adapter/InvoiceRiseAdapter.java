/*
 * Lists saved invoice titles. Each row has a compact swipe row with title and tax number, and an
 * expanded panel with address, phone, bank, account and a QR code built from the title's id. Which
 * panel shows follows the bean's select flag, which setSelect sets for the given index only. Row
 * taps and edit taps go to the click listener by position. Delete asks for confirmation, then
 * tells the listener, removes the bean and rebinds the following rows. Copy hands the bean to
 * SysUtil, and share sends a generated QR image through ShareUtil.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.InvoiceTitleBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.third.ShareUtil;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.SysUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.ZxingUtils;

/**
 * 发票抬头
 */
public class InvoiceRiseAdapter extends BaseRecyclerAdapter<InvoiceTitleBean, InvoiceRiseAdapter.ViewHolder> {

    public InvoiceRiseAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_invoice_rise, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, final int position) {
        final InvoiceTitleBean bean = mList.get(position);
        // Title and tax number fill both the compact row and the detail panel. The optional fields
        // pass "暂无信息" as the text to show when the value is missing.
        holder.title.setText(ToolUtils.getString(bean.getTitle()));
        holder.taxNo.setText("税号：" + ToolUtils.getString(bean.getTaxNo()));
        holder.title_details.setText(ToolUtils.getString(bean.getTitle()));
        holder.taxNo_details.setText(ToolUtils.getString(bean.getTaxNo()));
        holder.address.setText(ToolUtils.getString(bean.getAddress(), "暂无信息"));
        holder.phone.setText(ToolUtils.getString(bean.getPhone(), "暂无信息"));
        holder.bankName.setText(ToolUtils.getString(bean.getBankName(), "暂无信息"));
        holder.accountNo.setText(ToolUtils.getString(bean.getAccountNo(), "暂无信息"));
        // The panels are exclusive: a selected title shows its detail panel in place of the swipe
        // row.
        if (bean.isSelect()) {
            holder.ll_details.setVisibility(View.VISIBLE);
            holder.swipeMenuLayout.setVisibility(View.GONE);
        } else {
            holder.ll_details.setVisibility(View.GONE);
            holder.swipeMenuLayout.setVisibility(View.VISIBLE);
        }
        // Listeners capture this bind's position. After a removal, notifyItemRangeChanged rebinds
        // the later rows, so their captured positions move down with them.
        holder.item.setOnClickListener(v -> {
            iClickListener.onItemClickListener(v, position);
        });
        // Delete can start from either delete view, and both go through the same confirmation.
        holder.ll_del.setOnClickListener(v -> {
            del(holder, position);
        });
        holder.tv_del.setOnClickListener(v -> {
            del(holder, position);
        });
        holder.tv_update.setOnClickListener(v -> {
            iClickListener.onChoseListener(position);
        });
        holder.tv_copy.setOnClickListener(v -> {
            SysUtil.CopyInvoiceInfo(context, bean);
        });
        // Share converts 140dp to pixels, builds a square QR bitmap of that size, and passes it to
        // ShareUtil.shareMiniApp with the page path and the caption "点开有惊喜".
        holder.tv_share.setOnClickListener(v -> {
            int size = ScreenUtil.dip2px(context, 140);
            Bitmap qrImage = ZxingUtils.createQRImage(ZxingUtils.createInvoiceQRCode(R.mipmap.popvip), size, size, null);
            Log.e("TAG", "haowxfenxiang: pages/my-page/invoiceTitle-page----------YOUR_MINI_PROGRAM_ID");
            ShareUtil.shareMiniApp("pages/my-page/invoiceTitle-page","YOUR_MINI_PROGRAM_ID", "点开有惊喜", qrImage);
        });
        // A new square QR bitmap of 140dp in pixels, encoding this title's id, is generated on
        // every bind.
        int size = ScreenUtil.dip2px(context, 140);
        Bitmap qrImage = ZxingUtils.createQRImage(ZxingUtils.createInvoiceQRCode(bean.getId()), size, size, null);
        holder.iv_QR_Code.setImageBitmap(qrImage);
    }

    /**
     * Shows a two-button hint dialog; context is cast to Activity for it, so the adapter must be
     * built with an Activity. Nothing changes unless the user confirms.
     */
    private void del(ViewHolder holder, int position) {
        PopUtils.newIntence().showHintTwainDialog((Activity) context, "确定要删除发票抬头？", new OnSelectListenerImpl() {
            @Override
            public void onConfig() {
                // The listener is told first, while position still indexes the bean being removed,
                // and the swipe menu is closed before the row goes. With 5 titles and position 1,
                // the bean is removed and rows 1 to 3 are rebound, so their listeners get the new
                // positions.
                iClickListener.onDelItemListener(position);
                holder.swipeMenuLayout.quickClose();
                mList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mList.size() - position);
            }
        });
    }

    /**
     * Marks only the given index and rebinds all rows, so the old and new rows swap panels. An
     * out-of-range index collapses every row.
     */
    public void setSelect(int position) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(position == i);
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up every view of the row once, covering both the compact and the detail panel.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_del;
        private SwipeMenuLayout swipeMenuLayout;
        private LinearLayout item;
        private LinearLayout ll_details;
        private TextView title;
        private TextView taxNo;
        private TextView title_details;
        private TextView taxNo_details;
        private TextView address;
        private TextView phone;
        private TextView bankName;
        private TextView accountNo;
        private TextView tv_update;
        private TextView tv_del;
        private TextView tv_copy;
        private ImageView iv_QR_Code;
        private TextView tv_share;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_del = itemView.findViewById(R.id.ll_del);
            swipeMenuLayout = itemView.findViewById(R.id.swipe);
            item = itemView.findViewById(R.id.item);
            ll_details = itemView.findViewById(R.id.ll_details);
            title = itemView.findViewById(R.id.title);
            taxNo = itemView.findViewById(R.id.taxNo);
            title_details = itemView.findViewById(R.id.title_details);
            taxNo_details = itemView.findViewById(R.id.taxNo_details);
            address = itemView.findViewById(R.id.address);
            phone = itemView.findViewById(R.id.phone);
            bankName = itemView.findViewById(R.id.bankName);
            accountNo = itemView.findViewById(R.id.accountNo);

            tv_update = itemView.findViewById(R.id.tv_update);
            tv_del = itemView.findViewById(R.id.tv_del);
            tv_copy = itemView.findViewById(R.id.tv_copy);
            iv_QR_Code = itemView.findViewById(R.id.iv_QR_Code);
            tv_share = itemView.findViewById(R.id.tv_share);
        }
    }
}
