/*
 * Order list tab whose title and list type come from the arguments Bundle set by newInstance.
 * Missing values fall back to defaults, so a null bundle gives the title order and the type 0.
 */
package app.order.fragment

import android.app.Activity
import android.os.Bundle

import com.dorlalio.group.module.order.base.OrderCommonFragment

class OrderListFragment : OrderCommonFragment(){

    companion object{

        fun newInstance(bundle: Bundle?): OrderListFragment{
            val instance = OrderListFragment()
            instance.arguments = bundle
            return instance
        }

    }

    override fun getTabTitle(activity: Activity): String {
        return arguments?.getString("Extra_title") ?: "order"
    }

    override fun getListType(): String {
        return arguments?.getString("Extra_type")?:"0"
    }

}
