/*
 * Value object for a vehicle plate string, equal by its plate text, with a hash code that matches.
 */
package unnamed;

public final class VehiclePlate {

    public final String plate;

    public VehiclePlate(String plate) {
        this.plate = plate;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise only another VehiclePlate with an equal
        // plate matches.
        if (this != obj) {
            if (obj instanceof VehiclePlate) {
                VehiclePlate other = (VehiclePlate) obj;
                // A null plate here throws NullPointerException, as does hashCode.
                if (plate.equals(other.plate)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return plate.hashCode();
    }

    @Override
    public String toString() {
        // The label reads VehiclePlateVO rather than the class name.
        return "VehiclePlateVO(vehiclePlate=" + plate + ")";
    }
}
