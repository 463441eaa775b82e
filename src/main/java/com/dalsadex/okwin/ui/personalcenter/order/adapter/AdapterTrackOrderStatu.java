/*
 * Binds an order's operation records into a vertical timeline, in one of two modes chosen by
 * isHaveAbnormal. In the normal mode the list always has eight rows with preset step labels, and
 * records fill rows upward from row 7, record 0 at the bottom; the first row above the newest
 * record gets the order_track_r icon. In the abnormal mode there is one row per record, the last
 * record at row 0, each labelled by its operation type, with isBacking choosing between two label
 * sets. addDatas turns the abnormal mode on when any record has an operation type below 1.
 */
package com.dalsadex.okwin.ui.personalcenter.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsadex.okwin.R;
import com.dalsadex.okwin.base.BaseAdapter;
import com.dalsadex.okwin.base.BaseHolder;
import com.dalsadex.okwin.bean.OrderDetailBean;

import java.util.List;

/**
 * 订单跟踪
 */

public class AdapterTrackOrderStatu extends BaseAdapter<OrderDetailBean.OperationVOListBean> {

    /**
     * Decides both the row count and the labelling mode; addDatas can set it to true, and only
     * setHaveAbnormal(false) sets it back.
     */
    private boolean isHaveAbnormal = false;
    /**
     * Read only in the abnormal mode, where it selects which label set applies to each operation
     * type.
     */
    private boolean isBacking = false;

    public AdapterTrackOrderStatu(int layoutId) {
        super(layoutId);
    }

    /**
     * Stores the flag only; rows already on screen keep their labels until they are bound again.
     */
    public void setBacking(boolean backing) {
        isBacking = backing;
    }

    /**
     * Also changes getItemCount. A later addDatas holding any operation type below 1 sets it back
     * to true.
     */
    public void setHaveAbnormal(boolean haveAbnormal) {
        isHaveAbnormal = haveAbnormal;
    }

    /**
     * Views are set in layers: preset texts by position, then an icon, then mode-specific
     * overrides, so a later step wins for the same view.
     */
    @Override
    protected void logicHandle(BaseHolder holder, int position) {
        View up = holder.getView(R.id.adapter_track_up);
        holder.getView(R.id.adapter_track_down);
        ImageView statu = (ImageView) holder.getView(R.id.adapter_track_img);
        TextView tvStatu = (TextView) holder.getView(R.id.adapter_track_statu);
        TextView tvTime = (TextView) holder.getView(R.id.adapter_track_time);


        // Row 0 is the top of the timeline, so it has no connector above it.
        if (position == 0) {
            up.setVisibility(View.GONE);
        } else {
            up.setVisibility(View.VISIBLE);
        }

        // Preset label and placeholder time for rows 0 to 6. Row 7 has no case, so its texts come
        // only from the record blocks below, and any row no record reaches keeps these presets.
        switch (position) {
            case 0:
                tvStatu.setText(R.string.order_detail_statu_wait_statement);
                tvTime.setText(R.string.order_track_statu_one);
                break;
            case 1:
                tvStatu.setText(R.string.order_detail_statu_sf);
                tvTime.setText(R.string.order_track_statu_two);

                break;
            case 2:
                tvStatu.setText(R.string.order_detail_statu_delivert);
                tvTime.setText(R.string.order_track_statu_three);

                break;
            case 3:
                tvStatu.setText(R.string.order_detail_statu_test);
                tvTime.setText(R.string.order_track_statu_four);

                break;
            case 4:
                tvStatu.setText(R.string.order_detail_statu_recieve);
                tvTime.setText(R.string.order_track_statu_five);

                break;
            case 5:
                tvStatu.setText(R.string.order_detail_statu_place);
                tvTime.setText(R.string.order_track_statu_six);

                break;
            case 6:
                tvStatu.setText(R.string.order_detail_statu_offer);
                tvTime.setText(R.string.order_track_statu_seven);

                break;
        }

        // Marks the row just above the newest record: with 3 records rows 7, 6 and 5 are filled
        // and row 4 (7 - 3) gets order_track_r. In the abnormal mode this choice is overwritten
        // further down.
        if (position == 7 - mDatas.size()) {
            statu.setImageResource(R.mipmap.order_track_r);
        } else {
            statu.setImageResource(R.mipmap.order_track_b);
        }

        // With eight records 7 - 8 is -1, which matches no row, so row 0 is marked instead.
        if (mDatas.size() == 8) {
            if(position == 0){
                statu.setImageResource(R.mipmap.order_track_r);
            }
        }


        int size = mDatas.size();


        // Every block below applies one rule, written out for sizes 1 to 8: row p shows record 7 -
        // p, labelled order_track_sub at row 7, order_track_one at row 6, and so on up to
        // order_track_seven at row 0. For size 3, row 7 gets index 0, row 6 index 1 and row 5
        // index 2. A size above 8 matches no block and leaves only the presets.
        if (!isHaveAbnormal) {
            if (size == 1) {
                if (position == 7) {
                    tvStatu.setText(R.string.order_track_sub);
                    tvTime.setText(mDatas.get(size - 1).getCreateDate());
                }
            }

            if (size == 2) {
                if (position == 7) {
                    tvStatu.setText(R.string.order_track_sub);
                    tvTime.setText(mDatas.get(size - 2).getCreateDate());
                }

                if (position == 6) {
                    tvStatu.setText(R.string.order_track_one);
                    tvTime.setText(mDatas.get(size - 1).getCreateDate());
                }
            }


            if (size == 3) {
                if (position == 7) {
                    tvStatu.setText(R.string.order_track_sub);
                    tvTime.setText(mDatas.get(size - 3).getCreateDate());
                }

                if (position == 6) {
                    tvStatu.setText(R.string.order_track_one);
                    tvTime.setText(mDatas.get(size - 2).getCreateDate());
                }

                if (position == 5) {
                    tvStatu.setText(R.string.order_track_two);
                    tvTime.setText(mDatas.get(size - 1).getCreateDate());
                }
            }


            if (size == 4) {
                if (position == 7) {
                    tvStatu.setText(R.string.order_track_sub);
                    tvTime.setText(mDatas.get(size - 4).getCreateDate());
                }

                if (position == 6) {
                    tvStatu.setText(R.string.order_track_one);
                    tvTime.setText(mDatas.get(size - 3).getCreateDate());
                }

                if (position == 5) {
                    tvStatu.setText(R.string.order_track_two);
                    tvTime.setText(mDatas.get(size - 2).getCreateDate());
                }

                if (position == 4) {
                    tvStatu.setText(R.string.order_track_three);
                    tvTime.setText(mDatas.get(size - 1).getCreateDate());
                }
            }


            if (size == 5) {
                if (position == 7) {
                    tvStatu.setText(R.string.order_track_sub);
                    tvTime.setText(mDatas.get(size - 5).getCreateDate());
                }

                if (position == 6) {
                    tvStatu.setText(R.string.order_track_one);
                    tvTime.setText(mDatas.get(size - 4).getCreateDate());
                }

                if (position == 5) {
                    tvStatu.setText(R.string.order_track_two);
                    tvTime.setText(mDatas.get(size - 3).getCreateDate());
                }

                if (position == 4) {
                    tvStatu.setText(R.string.order_track_three);
                    tvTime.setText(mDatas.get(size - 2).getCreateDate());
                }

                if (position == 3) {
                    tvStatu.setText(R.string.order_track_four);
                    tvTime.setText(mDatas.get(size - 1).getCreateDate());
                }
            }


            if (size == 6) {
                if (position == 7) {
                    tvStatu.setText(R.string.order_track_sub);
                    tvTime.setText(mDatas.get(size - 6).getCreateDate());
                }

                if (position == 6) {
                    tvStatu.setText(R.string.order_track_one);
                    tvTime.setText(mDatas.get(size - 5).getCreateDate());
                }

                if (position == 5) {
                    tvStatu.setText(R.string.order_track_two);
                    tvTime.setText(mDatas.get(size - 4).getCreateDate());
                }

                if (position == 4) {
                    tvStatu.setText(R.string.order_track_three);
                    tvTime.setText(mDatas.get(size - 3).getCreateDate());
                }

                if (position == 3) {
                    tvStatu.setText(R.string.order_track_four);
                    tvTime.setText(mDatas.get(size - 2).getCreateDate());
                }

                if (position == 2) {
                    tvStatu.setText(R.string.order_track_five);
                    tvTime.setText(mDatas.get(size - 1).getCreateDate());
                }

            }


            if (size == 7) {
                if (position == 7) {
                    tvStatu.setText(R.string.order_track_sub);
                    tvTime.setText(mDatas.get(size - 7).getCreateDate());
                }

                if (position == 6) {
                    tvStatu.setText(R.string.order_track_one);
                    tvTime.setText(mDatas.get(size - 6).getCreateDate());
                }

                if (position == 5) {
                    tvStatu.setText(R.string.order_track_two);
                    tvTime.setText(mDatas.get(size - 5).getCreateDate());
                }

                if (position == 4) {
                    tvStatu.setText(R.string.order_track_three);
                    tvTime.setText(mDatas.get(size - 4).getCreateDate());
                }

                if (position == 3) {
                    tvStatu.setText(R.string.order_track_four);
                    tvTime.setText(mDatas.get(size - 3).getCreateDate());
                }

                if (position == 2) {
                    tvStatu.setText(R.string.order_track_five);
                    tvTime.setText(mDatas.get(size - 2).getCreateDate());
                }

                if (position == 1) {
                    tvStatu.setText(R.string.order_track_six);
                    tvTime.setText(mDatas.get(size - 1).getCreateDate());
                }
            }


            // A full list of eight records reaches row 0, so every preset is replaced, including
            // row 0's with order_track_seven.
            if (size == 8) {
                if (position == 7) {
                    tvStatu.setText(R.string.order_track_sub);
                    tvTime.setText(mDatas.get(size - 8).getCreateDate());
                }

                if (position == 6) {
                    tvStatu.setText(R.string.order_track_one);
                    tvTime.setText(mDatas.get(size - 7).getCreateDate());
                }

                if (position == 5) {
                    tvStatu.setText(R.string.order_track_two);
                    tvTime.setText(mDatas.get(size - 6).getCreateDate());
                }

                if (position == 4) {
                    tvStatu.setText(R.string.order_track_three);
                    tvTime.setText(mDatas.get(size - 5).getCreateDate());
                }

                if (position == 3) {
                    tvStatu.setText(R.string.order_track_four);
                    tvTime.setText(mDatas.get(size - 4).getCreateDate());
                }

                if (position == 2) {
                    tvStatu.setText(R.string.order_track_five);
                    tvTime.setText(mDatas.get(size - 3).getCreateDate());
                }

                if (position == 1) {
                    tvStatu.setText(R.string.order_track_six);
                    tvTime.setText(mDatas.get(size - 2).getCreateDate());
                }

                if (position == 0) {
                    tvStatu.setText(R.string.order_track_seven);
                    tvTime.setText(mDatas.get(size - 1).getCreateDate());
                }

            }

        } else {
            // Abnormal mode shows one row per record in reverse: row p reads index size - p - 1,
            // so with 5 records row 0 shows index 4 and row 4 shows index 0.
            if (isBacking) {
                OrderDetailBean.OperationVOListBean operationVOListBean = mDatas.get(mDatas.size() - position - 1);

                // Types 5 to 7 get the order_track_start labels here instead of the later step
                // labels. Any type not listed keeps the preset from above; rows 7 and beyond have
                // no preset, so they keep what the holder last showed.
                switch (operationVOListBean.getOperationType()) {
                    case 1:
                        tvStatu.setText(R.string.order_track_sub);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 2:
                        tvStatu.setText(R.string.order_track_one);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 3:
                        tvStatu.setText(R.string.order_track_two);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 4:
                        tvStatu.setText(R.string.order_track_three);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 5:
                        tvStatu.setText(R.string.order_track_start);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 6:
                        tvStatu.setText(R.string.order_track_start_one);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 7:
                        tvStatu.setText(R.string.order_track_start_two);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                }

            } else {
                // Same reversed indexing as the backing branch.
                OrderDetailBean.OperationVOListBean operationVOListBean = mDatas.get(mDatas.size() - position - 1);
                int operationType = operationVOListBean.getOperationType();

                // Types below 1, such as these negative ones, are what switch on this mode in
                // addDatas. -5 and -7 share order_track_eight, and -8 reuses
                // order_track_start_two. Types 1 to 8 get the same labels as the normal mode's
                // rows 7 down to 0.
                switch (operationType) {
                    case -11:
                        tvStatu.setText(R.string.order_track_nine);
                        tvTime.setText(operationVOListBean.getCreateDate());


                        break;
                    case -5:
                        tvStatu.setText(R.string.order_track_eight);

                        tvTime.setText(operationVOListBean.getCreateDate());
                        break;
                    case -7:
                        tvStatu.setText(R.string.order_track_eight);

                        tvTime.setText(operationVOListBean.getCreateDate());
                        break;
                    case -8:
                        tvStatu.setText(R.string.order_track_start_two);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 1:
                        tvStatu.setText(R.string.order_track_sub);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 2:
                        tvStatu.setText(R.string.order_track_one);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 3:
                        tvStatu.setText(R.string.order_track_two);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 4:
                        tvStatu.setText(R.string.order_track_three);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 5:
                        tvStatu.setText(R.string.order_track_four);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 6:
                        tvStatu.setText(R.string.order_track_five);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 7:
                        tvStatu.setText(R.string.order_track_six);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                    case 8:
                        tvStatu.setText(R.string.order_track_seven);
                        tvTime.setText(operationVOListBean.getCreateDate());

                        break;
                }

            }

            // Replaces the icon chosen earlier: in this mode only row 0, the last record in the
            // list, gets order_track_r.
            if (position == 0) {
                statu.setImageResource(R.mipmap.order_track_r);
            } else {
                statu.setImageResource(R.mipmap.order_track_b);

            }
        }
    }

    /**
     * The scan runs before the rows are handed to the base adapter, so the mode is already set
     * when they are stored. One record with type 0 or below is enough; an empty list leaves the
     * flag unchanged, and a null list throws at the loop.
     */
    @Override
    public void addDatas(List<OrderDetailBean.OperationVOListBean> jsonData) {

        for (OrderDetailBean.OperationVOListBean bean : jsonData) {
            if (bean.getOperationType() < 1) {
                isHaveAbnormal = true;
            }
        }

        super.addDatas(jsonData);
    }

    /**
     * The normal mode reports 8 rows even with fewer records, so unfilled rows show their presets;
     * the abnormal mode shows exactly one row per record.
     */
    @Override
    public int getItemCount() {
        if (isHaveAbnormal) {
            return mDatas.size();
        } else {
            return 8;
        }

    }
}
