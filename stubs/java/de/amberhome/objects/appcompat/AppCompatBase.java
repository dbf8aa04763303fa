/*
 * Stand-in for the B4A AppCompat library's AppCompat object: websales only declares one.
 */
package de.amberhome.objects.appcompat;

public class AppCompatBase {
}
