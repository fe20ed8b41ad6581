// Stand-in for the item that a list builder collects.
package h3

class c_2
