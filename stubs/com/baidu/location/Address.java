// Stand-in for Baidu location's Address: the parts of a fix's street address.
package com.baidu.location;

public class Address {
    public String address;
    public String country;
    public String countryCode;
    public String province;
    public String city;
    public String cityCode;
    public String district;
    public String street;
    public String streetNumber;
}
