/*
 * Lets the user choose a payment channel for a product. The host calls setProductInfo with a
 * product type and gold figures, and refreshPriceView shows them in the title, name and price
 * labels. onCreateView calls refreshPriceView too, so a product set before the views exist is
 * still shown. Tapping a channel row calls startPay with a method code. Code 0 goes through
 * PayUtil.DoGGPay, and codes 1–3 open the web activity with a pay URL built from the user id,
 * product type and a channel code.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.PayUtil;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.uiface.Activity_web_01162;

public class PaySelectFragment extends Fragment implements View.OnClickListener{

    private View rootView;
    private Context context;

    /**
     * Product code as listed on setProductInfo; 0 until set, which startPay treats like the
     * default VIP product.
     */
    private int payType = 0;
    /**
     * Used as the charged price only for product types 4–6, and shown in the price label for those
     * types.
     */
    private int goldPrice = 0;
    private int goldCount = 0;
    /**
     * Channel code of the latest startPay call.
     */
    private int payMethod = 0;

    private TextView productTitleView = null;
    private TextView productNameView = null;
    private TextView priceView = null;

    private LinearLayout googlePayLayout = null;
    private LinearLayout upiLayout = null;

    private LinearLayout marketLayout = null;
    private LinearLayout netBankLayout = null;
    private LinearLayout paytmLayout = null;



    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        rootView = inflater.inflate(R.layout.my_payselect_01182, null);

        productTitleView = (TextView) rootView.findViewById(R.id.producttitle);
        productNameView = (TextView) rootView.findViewById(R.id.productname);
        priceView = (TextView) rootView.findViewById(R.id.priceval);


        //谷歌

        googlePayLayout = (LinearLayout) rootView.findViewById(R.id.linggpay);
        upiLayout = (LinearLayout) rootView.findViewById(R.id.linupi);
        marketLayout = (LinearLayout) rootView.findViewById(R.id.linemarket);
        netBankLayout = (LinearLayout) rootView.findViewById(R.id.linnetbank);
        paytmLayout = (LinearLayout) rootView.findViewById(R.id.linepaytm);
        // A value of 1 shows the UPI, market, net bank and paytm rows; any other value hides all
        // four, leaving the Google Pay row as the layout defines it.
        if (Util.paytmswith == 1) {
            upiLayout.setVisibility(View.VISIBLE);
            marketLayout.setVisibility(View.VISIBLE);
            netBankLayout.setVisibility(View.VISIBLE);
            paytmLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            upiLayout.setVisibility(View.GONE);
            marketLayout.setVisibility(View.GONE);
            netBankLayout.setVisibility(View.GONE);
            paytmLayout.setVisibility(View.GONE);
        }
        // onClick maps these rows to method codes: Google Pay 0, net bank 1, UPI 2, market 3.
        googlePayLayout.setOnClickListener(this);
        upiLayout.setOnClickListener(this);
        marketLayout.setOnClickListener(this);
        netBankLayout.setOnClickListener(this);

        // Renders a product that setProductInfo set earlier; that earlier refresh was skipped
        // while the views were still null.
        refreshPriceView();



        return rootView;
    }
    /**
     * 设置产品
     * @param inType     1=年会员，2=季会员、3-月会员、4-99金币、5-199金币、6-299金币
     * @param inGoldReqNumber 用于发起购买请求的真实人民币价格（如果不是金币购买，则该参数无效）
     * @param inGoldGetNumber 实际获得的金币数量（如果不是金币购买，则该参数无效）
     */

    public void setProductInfo (int inType, int inGoldReqNumber, int inGoldGetNumber) {
        // Stores the product, then redraws the labels if the views already exist.
        payType = inType;
        goldPrice = inGoldReqNumber;
        goldCount = inGoldGetNumber;
        refreshPriceView();
    }

    /**
     * 发起支付
     * @param inType     0=谷歌Pay、1=网银支付、2=UPI、3-大市场钱包、4-paytm钱包
     */
    public void startPay (int inType) {
        payMethod = inType;


        // Type 3 and any unlisted type keep this default of PID_VIP_280 at 280.0. Example: type 5
        // with goldPrice 199 gives PID_GOLD_199 at 199.0.
        String productid = PayUtil.PID_VIP_280;
        double thePrice = 280.0;

        switch (payType) {
            case 1:
                productid = PayUtil.PID_VIP_980;
                thePrice = 980.0;
                break;
            case 2:
                productid = PayUtil.PID_VIP_580;
                thePrice = 580.0;
                break;

            case 4:
                productid = PayUtil.PID_GOLD_99;
                // The int gold price is widened to double for the "price" extra.
                thePrice = goldPrice;
                break;
            case 5:
                productid = PayUtil.PID_GOLD_199;
                thePrice = goldPrice;
                break;
            case 6:
                productid = PayUtil.PID_GOLD_299;
                thePrice = goldPrice;
                break;
            default:
                productid = PayUtil.PID_VIP_280;
                thePrice = 280.0;
                break;
        }

        if (payMethod ==0) {
            // A false result from DoGGPay shows the webpay_fail toast; nothing else is retried.
            boolean result = PayUtil.DoGGPay(getActivity(), productid);
            if (!result)
                Toast.makeText(context, R.string.webpay_fail, Toast.LENGTH_SHORT).show();
        }

        // Only codes 1 to 3 open the web pay page.
        if ((payMethod > 0) && (payMethod < 4)) {
            // 打开网页支付页面
            Intent intent = new Intent();
            intent.setClass(context, Activity_web_01162.class);
            Bundle bundle = new Bundle();
            bundle.putString("photo_name", getString(com.meyou.pro.R.string.title_web_pay));
            // buy_vip is set to true for every web payment, gold purchases included.
            bundle.putBoolean("buy_vip", true);
            bundle.putDouble("price", thePrice);

            String payinfo = "0";

            // Channel codes: 1 → "03", 2 → "00", 3 → "05". The "0" default is not reached for
            // codes 1–3.
            switch (payMethod) {
                case 1:
                    payinfo = "03";
                    break;
                case 2:
                    payinfo = "00";
                    break;
                case 3:
                    payinfo = "05";
                    break;
            }

            // The URL sends price=0 and num=0; the real amount goes only in the "price" extra.
            // Example: user 42, type 2, UPI gives ...userid=42&type=2&price=0&wz=支付宝&num=0&pt=00.
            bundle.putString("photo_item",
                    Util.url + "/uiface/pay?mode=A-user-add&mode2=webH5pay&userid=" + Util.userid +
                            "&type=" + payType + "&price=0&wz=支付宝&num=0&pt=" + payinfo);


            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    /**
     * 刷新显示的价格文字
     */
    public void refreshPriceView() {
        // Skips all work before onCreateView has found the labels.
        if (productNameView != null && priceView != null) {
            switch (payType) {
                case 1: {
                    productTitleView.setText( R.string.product_name);
                    productNameView.setText(R.string.vip_price_year);
                    priceView.setText(R.string.vip_price_year_num);
                    break;
                }
                case 2: {
                    productTitleView.setText( R.string.product_name);
                    productNameView.setText(R.string.vip_price_season);
                    priceView.setText(R.string.vip_price_season_num);
                    break;
                }
                case 3: {
                    productTitleView.setText( R.string.product_name);
                    productNameView.setText(R.string.vip_price_month);
                    priceView.setText(R.string.vip_price_month_num);
                    break;
                }
                // Types 4–6 format the same way. Example: goldCount 300 and goldPrice 199 show 300
                // plus product_goldname as the title, an empty name and 199 plus huobi_tag as the
                // price.
                case 4: {
                    productTitleView.setText(String.format(
                            "%d%s", goldCount, getText(R.string.product_goldname)));
                    productNameView.setText("");
                    priceView.setText(String.format(
                            "%d%s", goldPrice, getText(R.string.huobi_tag)));
                    break;
                }
                case 5: {
                    productTitleView.setText(String.format(
                            "%d%s", goldCount, getText(R.string.product_goldname)));
                    productNameView.setText("");
                    priceView.setText(String.format(
                            "%d%s", goldPrice, getText(R.string.huobi_tag)));
                    break;
                }
                case 6: {
                    productTitleView.setText(String.format(
                            "%d%s", goldCount, getText(R.string.product_goldname)));
                    productNameView.setText("");
                    priceView.setText(String.format(
                            "%d%s", goldPrice, getText(R.string.huobi_tag)));
                    break;
                }
                // Unlisted types leave the labels as they were.
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Row ids map to startPay codes here; ids not listed do nothing.
        switch (view.getId()) {
            case R.id.linggpay: {
                startPay(0);
                break;
            }
            case R.id.linupi: {
                startPay(2);
                break;
            }
            case R.id.linemarket: {
                startPay(3);
                break;
            }
            case R.id.linnetbank: {
                startPay(1);
                break;
            }
            case R.id.linepaytm: {
                startPay(4);
                break;
            }
        }
    }
}
