def generated = new File(basedir, 'src/main/resources/db/liquibase.properties').text
assert generated == 'url=jdbc:postgresql://db/dev\nuser=app\nbugs=0\n'
assert new File(basedir, 'build.log').text.contains('Property file not found: ./ci/vars/uat.properties')
