/*
 * Empty abstract base type for model classes; it declares no members.
 */
package app.model

abstract class BaseModel
