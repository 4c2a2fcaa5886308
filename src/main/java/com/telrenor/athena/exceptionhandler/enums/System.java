/*
 * Lists the systems that can report exceptions, each tied to a fixed integer code.
 */
package com.telrenor.athena.exceptionhandler.enums;

public enum System {
    DEMAND(0),
    DEMAND_SCHEDULER(1),
    SUPPLY(2),
    SUPPLY_SCHEDULER(3),
    ADDRESS(4);

    private Integer code;

    System(Integer val) {
        this.code = val;
    }

    /**
     * Scans the constants in declaration order and returns the one whose code matches, or null if
     * none does; 4 gives ADDRESS and 9 gives null.
     */
    System getByCode(int code){
        for(System system : System.values()){
            if(system.getCode().equals(code)){
                return system;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }


}
