/*
 * Declares an empty public class with no fields or methods.
 */
package cz.lanlalix.api.responses;

public class UserAccount {
}
