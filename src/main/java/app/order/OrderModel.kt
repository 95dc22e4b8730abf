/*
 * Model type for the order screen; declares nothing beyond BaseModel.
 */
package app.order

import app.mvp.BaseModel

interface OrderModel: BaseModel {



}
