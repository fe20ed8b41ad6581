// Stand-in for the map clustering library's cluster item.
package e6

interface a_2
