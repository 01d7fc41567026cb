/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package be.evrorio.eendagniet;

class Placeholder {
}
