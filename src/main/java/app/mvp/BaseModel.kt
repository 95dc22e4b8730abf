/*
 * Marker interface with no members; it is the bound for a presenter's model type.
 */
package app.mvp

interface BaseModel
