/*
 * Declares a class with no members beyond its implicit no-argument constructor.
 */
package evbetra.app.reloudly

class ApplicationGlob
