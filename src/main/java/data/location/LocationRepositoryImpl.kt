/*
 * Location repository implementation with no members of its own.
 */
package data.location

class LocationRepositoryImpl : LocationRepository
