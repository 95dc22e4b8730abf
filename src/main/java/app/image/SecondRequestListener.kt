package app.image

import android.graphics.drawable.Drawable
import app.model.BaseModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import d.e.a.q.e_2
import d.e.a.q.i.h_2

/**
 * Same behaviour as FirstRequestListener: false when baseModel is null, otherwise an exception on
 * either callback.
 */
class SecondRequestListener(private val baseModel: BaseModel?) : e_2<Drawable> {
    override fun a(
        e: GlideException?,
        model: Any?,
        target: h_2<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        if (baseModel != null) {
            throw NullPointerException()
        }
        return false
    }

    override fun b(
        resource: Drawable?,
        model: Any?,
        target: h_2<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        if (baseModel != null) {
            throw NullPointerException()
        }
        return false
    }
}
