package com.lanmezo.quanchacha.intef;

import android.view.View;

/**
 * 首页点击
 */

public interface OnAdapterClickListener {

    /**
     * All eleven methods are abstract, so every implementer must supply each one, even those it
     * never uses. onTypeListener is overloaded by argument count alone. Nothing here limits
     * position, so implementers check it against their own data.
     */
    void onItemClickListener(View v, int position);
    /**
     * 长按
     *
     * @param v
     * @param position
     */
    void onItemLongClickListener(View v, int position);

    /**
     * 添加
     *
     * @param position
     */
    void onAddItemListener(int position);

    /**
     * 删除
     *
     * @param position
     */
    void onDelItemListener(int position);

    /**
     * 筛选
     *
     * @param position
     */
    void onChoseListener(int position);

    /**
     * 二维码
     *
     * @param position
     */
    void onConfigListener(int position);

    /**
     * 标签
     *
     * @param position
     */
    void onTypeListener(int position);

    /**
     * 全网
     *
     * @param position
     */

    void onTypeListener(int position,int type);


    /**
     *点击第二层监听
     *
     * @param groupPosition
     * @param childPosition
     */
    void onChildListener(int groupPosition, int childPosition);

    /**
     *  登录
     */
    void onLogin();

    /**
     *  跳人员
     */
    void onPersonnelDetails(long companyId,String personName);

}
