/*
 * None of these declares a field or member, so each serves only as a type name in reply
 * declarations.
 */
package com.tellerel.core.beans

// Replies that ApiService names but nothing reads.

class AboutInfo

class Address

class AppConfig

class GuestLogin

class Home

class MainNews

class PersionBean

class PointDetail

class Safety

class Server

class Share

class Sign

class Sort

class Text

class UserInfo

class Weal
