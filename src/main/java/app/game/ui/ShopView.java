/*
 * Full-screen vertical shop panel inflated from a layout with a title, three option buttons and a
 * close control. setShopBean writes each option's text onto a button and stores the option as the
 * button's tag. The shared ShopOptionClickListener reads that tag on click and reports successful
 * purchases through the OnPurchaseListener set here. The purchase listener can be set before or
 * after setShopBean, since it is read at click time.
 */
package app.game.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvomex.game.bean.ShopBean;
import com.itwonder.mota.mi.R;

public class ShopView extends LinearLayout {
    public TextView titleView;
    /**
     * Fixed at three slots, so setShopBean requires at most three options.
     */
    public Button[] optionButtons;
    public View closeButton;
    public OnPurchaseListener buyListener;
    /**
     * One listener instance is shared by every option button, which are told apart by their tags.
     */
    public View.OnClickListener optionClickListener = new ShopOptionClickListener(this);

    public ShopView(Context context) {
        // No attribute set is passed, so layout parameters are set in code below.
        super(context, null);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.comm_translate_bg);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Inflating with this view as root attaches the layout's views directly under this
        // LinearLayout, which is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_shop_layout, this);

        titleView = findViewById(R.id.title);
        optionButtons = new Button[3];
        optionButtons[0] = findViewById(R.id.option_0);
        optionButtons[1] = findViewById(R.id.option_1);
        optionButtons[2] = findViewById(R.id.option_2);
        closeButton = findViewById(R.id.back_game);
    }

    public void setOnButtonClickListener(OnPurchaseListener l) {
        this.buyListener = l;
    }

    public void setOnCloseListener(View.OnClickListener l) {
        closeButton.setOnClickListener(l);
    }

    public void setShopBean(ShopBean shopBean) {
        titleView.setText(shopBean.title);
        // With two options, buttons 0 and 1 are filled and button 2 keeps its previous text, tag
        // and listener.
        for (int i = 0; i < shopBean.options.length; i++) {
            optionButtons[i].setText(shopBean.options[i].text);
            optionButtons[i].setTag(shopBean.options[i]);
            optionButtons[i].setOnClickListener(optionClickListener);
        }
    }

    public interface OnPurchaseListener {
        void onBought();
    }

    /**
     * Static accessor used by ShopOptionClickListener; it returns null when no listener has been
     * set.
     */
    public static OnPurchaseListener getBuyListener(ShopView shopView) {
        return shopView.buyListener;
    }
}
