// Stand-in for the Google Maps SDK's marker.
package t5

class l_2
