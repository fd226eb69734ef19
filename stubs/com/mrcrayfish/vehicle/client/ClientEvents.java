// Stand-in for the vehicle mod's client event handler; none of its handlers concern the taxi.
package com.mrcrayfish.vehicle.client;

public class ClientEvents {
}
