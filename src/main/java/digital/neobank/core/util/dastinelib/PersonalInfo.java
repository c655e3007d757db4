/*
 * Carries a person's identity and contact data as plain strings, plus two derived values: a
 * nationality check and a one-character gender code. Values come in through one of two
 * constructors, which differ only in whether email is supplied, and setters can replace them
 * later. No input is validated on the way in. The TokenManager in this package reads several of
 * these getters in createCsr to build the subject name of a certificate request, so an empty or
 * null value there shapes that name.
 */
package digital.neobank.core.util.dastinelib;

import java.io.Serializable;

public class PersonalInfo implements Serializable {
    private static final long serialVersionUID = 7953912279297289766L;

    /**
     * getGenderCode compares this field against a fixed literal, so it must be non-null whenever
     * that method is called.
     */
    private String gender;
    /**
     * isIranian compares this field against a fixed literal, so a null value makes that call throw
     * NullPointerException.
     */
    private String nationality;
    /**
     * givenName and surname are kept separate from firstName and lastName. TokenManager.createCsr
     * joins firstName and lastName into the CN and writes givenName and surname as their own name
     * attributes.
     */
    private String givenName;
    private String firstName;
    private String surname;
    private String lastName;
    private String serialNumber;
    private String fatherName;
    private String birthDate;
    private String nationalityCode;
    private String issuerCode;
    private String country;
    private String phoneNumber;
    private String city;
    private String state;
    private String address;
    private String title;
    /**
     * The 17-argument constructor never sets this field, so it stays null unless the 18-argument
     * constructor or setEmail supplies it. createCsr leaves out the email attribute when this
     * value is null or empty.
     */
    private String email;


    /**
     * After nationalityCode, the parameters run country, state, city, address, title, phoneNumber,
     * issuerCode, which is not the order of the field declarations. Every parameter is a String,
     * so two swapped arguments still compile and silently store values in the wrong fields.
     */
    public PersonalInfo(String gender, String nationality,
                        String givenName,
                        String firstName,
                        String surname,
                        String lastName,
                        String serialNumber,
                        String fatherName,
                        String birthDate,
                        String nationalityCode,
                        String country,
                        String state,
                        String city,
                        String address,
                        String title,
                        String phoneNumber,
                        String issuerCode) {
        this.gender = gender;
        this.nationality = nationality;
        this.givenName = givenName;
        this.firstName = firstName;
        this.surname = surname;
        this.lastName = lastName;
        this.serialNumber = serialNumber;
        this.fatherName = fatherName;
        this.birthDate = birthDate;
        this.nationalityCode = nationalityCode;
        this.country = country;

        this.state = state;
        this.city = city;
        this.address = address;
        this.title = title;
        this.phoneNumber = phoneNumber;
        this.issuerCode = issuerCode;
    }

    public String getTitle() {
        return title;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public String getIssuerCode() {
        return issuerCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getSurname() {
        return surname;
    }

    /**
     * Uses an exact, case-sensitive String.equals against one fixed literal. Any other spelling,
     * surrounding whitespace or a different script returns false.
     */
    public boolean isIranian() {
        return nationality.equals("ایرانی");
    }

    /**
     * Returns "1" only when gender exactly equals the fixed literal. Every other non-null value
     * returns "0", including empty or unrecognised text, and a null gender throws
     * NullPointerException.
     */
    public String getGenderCode() {
        if (gender.equals("مرد")) return "1";
        else return "0";
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getNationality() {
        return nationality;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getState() {
        return state;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public void setIssuerCode(String issuerCode) {
        this.issuerCode = issuerCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Takes the same arguments in the same order as the 17-argument constructor, with email
     * appended last. It repeats the assignments instead of chaining, so a field added to one
     * constructor must also be added to the other.
     */
    public PersonalInfo(String gender, String nationality,
                        String givenName,
                        String firstName,
                        String surname,
                        String lastName,
                        String serialNumber,
                        String fatherName,
                        String birthDate,
                        String nationalityCode,
                        String country,
                        String state,
                        String city,
                        String address,
                        String title,
                        String phoneNumber,
                        String issuerCode,
                        String email) {
        this.gender = gender;
        this.nationality = nationality;
        this.givenName = givenName;
        this.firstName = firstName;
        this.surname = surname;
        this.lastName = lastName;
        this.serialNumber = serialNumber;
        this.fatherName = fatherName;
        this.birthDate = birthDate;
        this.nationalityCode = nationalityCode;
        this.country = country;

        this.state = state;
        this.city = city;
        this.address = address;
        this.title = title;
        this.phoneNumber = phoneNumber;
        this.issuerCode = issuerCode;
        this.email = email;
    }
}
